/*
 * Holds the decoded bitmap resources of one source, as the list that the decoder returned.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/**
 * The decoded bitmaps of one source.
 */
public class BitmapResource {
    public final List<Resource<Bitmap>> resources;

    public BitmapResource(List<Resource<Bitmap>> resources) {
        this.resources = resources;
    }
}
