/*
 * Checks the bytes for a GIF signature, then passes them to BitmapDecoder unchanged, so decoding
 * itself is plain BitmapFactory work.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.List;

/**
 * Decodes a GIF (its first frame); other data is refused.
 */
public class GifDecoder extends BitmapDecoder {
    public static final GifDecoder INSTANCE = new GifDecoder();

    @Override
    public List<Resource<Bitmap>> decode(byte[] data, BitmapFactory.Options options, DecodeOptions decodeOptions)
            throws IOException {
        // The data must start with "GIF8" and be at least 6 bytes long, the size of a GIF
        // signature; shorter or other data fails before BitmapFactory sees it.
        if (data.length < 6 || !new String(data, 0, 4, "US-ASCII").equals("GIF8")) {
            throw new IOException("Not a GIF image");
        }
        return super.decode(data, options, decodeOptions);
    }
}
