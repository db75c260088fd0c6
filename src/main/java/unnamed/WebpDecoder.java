/*
 * Checks the RIFF container header before handing the bytes to BitmapDecoder; INSTANCE is a shared
 * decoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.List;

/**
 * Decodes a WebP image; other data is refused.
 */
public class WebpDecoder extends BitmapDecoder {
    public static final WebpDecoder INSTANCE = new WebpDecoder();

    @Override
    public List<Resource<Bitmap>> decode(byte[] data, BitmapFactory.Options options, DecodeOptions decodeOptions)
            throws IOException {
        // Bytes 0–3 must read RIFF and bytes 8–11 WEBP. The size field in bytes 4–7 is not
        // checked, and data shorter than 12 bytes is refused.
        if (data.length < 12 || !new String(data, 0, 4, "US-ASCII").equals("RIFF")
                || !new String(data, 8, 4, "US-ASCII").equals("WEBP")) {
            throw new IOException("Not a WebP image");
        }
        return super.decode(data, options, decodeOptions);
    }
}
