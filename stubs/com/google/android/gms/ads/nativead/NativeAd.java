package com.google.android.gms.ads.nativead;

/**
 * Stand-in for AdMob's native ad (play-services-ads is not served): only its headline.
 */
public final class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
