/*
 * Bundles a native ad's view, its context and the ad's dominant colour behind one interface.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The view a native ad is shown in, with the dominant colour of its ad.
 */
public interface NativeAdContainer {
    ViewGroup getNativeAdView();

    Context getContext();

    int getDominantColor();
}
