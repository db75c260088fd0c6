/*
 * Declares a pool that hands out bitmaps by size and config, takes them back through recycle, and
 * describes keys and bitmaps as text.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    public Bitmap obtain(int width, int height, Bitmap.Config config);

    public Bitmap obtainAny();

    public int sizeOf(Bitmap bitmap);

    public String describeBitmapKey(int width, int height, Bitmap.Config config);

    public String describeBitmap(Bitmap bitmap);

    public void recycle(Bitmap bitmap);
}
