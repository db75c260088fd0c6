package com.mopub.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for MoPub's video media area (MoPub is not served): a plain frame the video ad renders
 * into.
 */
public class MediaLayout extends FrameLayout {
    public MediaLayout(Context context) {
        super(context);
    }
}
