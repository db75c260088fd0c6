package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file; null when it is missing or not an image.
 */
public final class BitmapLoader {
    public static Bitmap load(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
