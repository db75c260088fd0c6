package unnamed;

import android.graphics.drawable.Drawable;

/**
 * How an image is shown: scale, placeholder while loading, drawable on error, priority.
 */
public class ImageOptions {
  public ScaleStrategy scale;
  public Drawable placeholder;
  public Drawable error;
  public Priority priority;

  public ImageOptions scale(ScaleStrategy scale) {
    this.scale = scale;
    return this;
  }

  public ImageOptions placeholder(Drawable placeholder) {
    this.placeholder = placeholder;
    return this;
  }

  public ImageOptions error(Drawable error) {
    this.error = error;
    return this;
  }

  public ImageOptions priority(Priority priority) {
    this.priority = priority;
    return this;
  }
}
