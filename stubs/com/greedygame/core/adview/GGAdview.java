package com.greedygame.core.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AdLoadedListener;

/**
 * Stand-in for the GreedyGame SDK's ad view (the SDK is not served): a frame that holds the ad, the
 * listener told when it loaded, and its loading state.
 */
public class GGAdview extends FrameLayout {
    public AdLoadedListener b;
    public boolean loading = true;
    public boolean adLoaded;

    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the ad as loaded. */
    public static void a(GGAdview view) {
        view.adLoaded = true;
    }

    /** Ends the loading state. */
    public static void b(GGAdview view) {
        view.loading = false;
    }
}
