package unnamed;

import android.widget.ImageView;

public enum ScaleStrategy {
  CENTER_CROP(ImageView.ScaleType.CENTER_CROP);

  public final ImageView.ScaleType scaleType;

  ScaleStrategy(ImageView.ScaleType scaleType) {
    this.scaleType = scaleType;
  }
}
