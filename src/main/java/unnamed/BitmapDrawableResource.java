package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.List;

/**
 * The decoded bitmap of one source, to be shown as a drawable.
 */
public class BitmapDrawableResource extends BitmapResource {
    public BitmapDrawableResource(List<Resource<Bitmap>> resources) {
        super(resources);
    }

    public BitmapDrawable getDrawable(Resources res) {
        return new BitmapDrawable(res, getBitmap());
    }
}
