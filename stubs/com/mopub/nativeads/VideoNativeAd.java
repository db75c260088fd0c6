package com.mopub.nativeads;

/**
 * Stand-in for MoPub's video native ad (MoPub is not served); no video player is rebuilt, the ad
 * keeps the layout it renders into.
 */
public class VideoNativeAd extends BaseNativeAd {
    public MediaLayout mediaLayout;

    public void render(MediaLayout mediaLayout) {
        this.mediaLayout = mediaLayout;
    }
}
