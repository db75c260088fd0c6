/*
 * Mutable decode settings; ImageDownsampler limits the size only when both maxima are above 0.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * How to decode: the bitmap config, and the size the decoded image should fit (0 for no limit).
 */
public class DecodeOptions {
    public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    public int maxWidth;
    public int maxHeight;
}
