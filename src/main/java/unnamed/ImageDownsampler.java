/*
 * Measures the image in a pass that reads only its bounds, picks a sample size from DecodeOptions,
 * and then decodes through BitmapDecoder with that size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.List;

/**
 * Decodes with the largest power-of-two sample size that keeps the image at least as big as the
 * options' maximum size.
 */
public class ImageDownsampler extends BitmapDecoder {
    public static final ImageDownsampler INSTANCE = new ImageDownsampler();

    @Override
    public List<Resource<Bitmap>> decode(byte[] data, BitmapFactory.Options options, DecodeOptions decodeOptions)
            throws IOException {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Must be reset, or the real decode returns null and BitmapDecoder throws.
        options.inJustDecodeBounds = false;
        int sampleSize = 1;
        if (decodeOptions.maxWidth > 0 && decodeOptions.maxHeight > 0) {
            // For example, 4000x3000 with a maximum of 1000x700: size 2 gives 2000x1500 and size 4
            // gives 1000x750, but size 8 would give 500 wide, below 1000, so 4 is used.
            while (options.outWidth / (sampleSize * 2) >= decodeOptions.maxWidth
                    && options.outHeight / (sampleSize * 2) >= decodeOptions.maxHeight) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        return super.decode(data, options, decodeOptions);
    }
}
