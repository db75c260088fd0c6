package unnamed;

import android.content.Context;

/**
 * Entry point for loading a drawable resource into an ImageView.
 */
public class ImageLoader {
  public final Context context;

  public ImageLoader(Context context) {
    this.context = context;
  }

  public static ImageLoader with(Context context) {
    return new ImageLoader(context);
  }

  public ImageRequest load(int resId) {
    return new ImageRequest(context, resId);
  }
}
