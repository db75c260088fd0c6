/*
 * Wraps the decoded bitmap resources of a WebP image as a BitmapResource.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A decoded WebP image.
 */
public class WebpResource extends BitmapResource {
    public WebpResource(List<Resource<Bitmap>> resources) {
        super(resources);
    }
}
