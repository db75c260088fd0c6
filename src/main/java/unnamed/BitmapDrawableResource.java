/*
 * Bitmap resource list of one source, kept as a type of its own apart from plain BitmapResource.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/**
 * The decoded bitmap of one source, decoded at the screen scale for drawing.
 */
public class BitmapDrawableResource extends BitmapResource {
    public BitmapDrawableResource(List<Resource<Bitmap>> resources) {
        super(resources);
    }
}
