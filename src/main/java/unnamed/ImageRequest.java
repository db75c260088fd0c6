package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * One drawable resource bound for an ImageView with the options applied to it.
 */
public class ImageRequest extends ImageOptions {
  public final Context context;
  public final int resId;

  public ImageRequest(Context context, int resId) {
    this.context = context;
    this.resId = resId;
  }

  public ImageRequest apply(ImageOptions options) {
    scale = options.scale;
    placeholder = options.placeholder;
    error = options.error;
    priority = options.priority;
    return this;
  }

  /**
   * Shows the placeholder, then the resource; the error drawable when the resource can't be read.
   */
  public void into(ImageView view) {
    if (scale != null) {
      view.setScaleType(scale.scaleType);
    }
    view.setImageDrawable(placeholder);
    Drawable drawable;
    try {
      drawable = ContextCompat.getDrawable(context, resId);
    } catch (Resources.NotFoundException e) {
      drawable = null;
    }
    view.setImageDrawable(drawable != null ? drawable : error);
  }
}
