/*
 * Bitmap resource list of a decoded GIF, kept as a type apart from other bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A decoded GIF.
 */
public class GifResource extends BitmapResource {
    public GifResource(List<Resource<Bitmap>> resources) {
        super(resources);
    }
}
