/*
 * Decodes a byte array through BitmapFactory into a list with a single resource; subclasses check
 * the data or prepare the options before calling this decode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Decodes any format BitmapFactory knows into one bitmap.
 */
public class BitmapDecoder implements ResourceDecoder<Bitmap> {
    public static final BitmapDecoder INSTANCE = new BitmapDecoder();

    @Override
    public List<Resource<Bitmap>> decode(byte[] data, BitmapFactory.Options options, DecodeOptions decodeOptions)
            throws IOException {
        // The caller's options are used as given, so a sample size that a subclass set takes
        // effect here.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            // BitmapFactory returns null for data it cannot read, and that becomes a checked error
            // rather than a null resource.
            throw new IOException("Unable to decode image");
        }
        return Collections.singletonList(new Resource<>(bitmap));
    }
}
