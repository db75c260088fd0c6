/*
 * Displays an ad's image in an ImageView. setStyles passes the styles' scaleType value to
 * applyScaleType. setMediaContent decodes the file at the content's resolved asset URI and falls
 * back to the content's placeholder bitmap when decoding returns null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Map;

/**
 * Shows an ad's media from its cached copy (a GIF shows its first frame), scaled as the template
 * layer's styles say. The last constructor argument is the mask of defaulted arguments (none set
 * and 0).
 */
public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // Bit 2 of the mask replaces attrs with null, and bit 4 replaces defStyleAttr with 0. For
        // example, a mask of 6 calls super(context, null, 0), and a mask of 0 passes both
        // arguments through.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setStyles(Map<String, String> styles) {
        ViewUtilsKt.applyScaleType(this, styles.get("scaleType"));
    }

    public void setMediaContent(MediaContent content) {
        Bitmap bitmap = BitmapFactory.decodeFile(content.source.resolveAssetUri(content.url).toString());
        setImageBitmap(bitmap != null ? bitmap : content.placeholder);
    }
}
