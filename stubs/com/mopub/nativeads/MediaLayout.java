package com.mopub.nativeads;

/*
 * Stand-in for MoPub's video media area (MoPub is not served): a plain frame the video ad renders
 * into.
 */

import android.content.Context;
import android.widget.FrameLayout;

public class MediaLayout extends FrameLayout {
    public MediaLayout(Context context) {
        super(context);
    }
}
