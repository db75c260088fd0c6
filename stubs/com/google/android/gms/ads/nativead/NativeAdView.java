package com.google.android.gms.ads.nativead;

/*
 * Stand-in for AdMob's native ad view (play-services-ads is not served): a plain frame holding the
 * views the app builds, tied to the ad it shows.
 */

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    /**
     * This only stores the ad; the SDK uses it to track impressions and clicks.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
