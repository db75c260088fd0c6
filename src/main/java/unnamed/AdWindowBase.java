/*
 * Each public constructor fixes the ad type and fills exactly one of staticAd and videoAd, leaving
 * the other null, so getAdType tells which getter returns the ad. The private constructor also
 * replaces the static AdAssets.current. Because that slot is shared, the most recently built
 * window's images become current even while an earlier window is still shown. Subclasses lay out
 * the window in setupWindow, and getActivity always asks the host for its activity.
 */
package unnamed;

import android.app.Activity;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.VideoNativeAd;

/**
 * A window that shows a MoPub native ad in the host activity. Building one makes the ad's images
 * the current assets.
 */
public abstract class AdWindowBase {
    private final HostActivity host;
    private final AdViewHolder<?> adView;
    private final AdType adType;
    private final StaticNativeAd staticAd;
    private final VideoNativeAd videoAd;
    /**
     * Each window has its own NativeClickHandler, made with the window and never replaced.
     */
    private final NativeClickHandler eventHub = new NativeClickHandler();

    public AdWindowBase(HostActivity host, AdViewHolder<?> adView, StaticNativeAd ad) {
        this(host, adView, AdType.STATIC, ad, null, ad);
    }

    public AdWindowBase(HostActivity host, AdViewHolder<?> adView, VideoNativeAd ad) {
        this(host, adView, AdType.VIDEO, null, ad, ad);
    }

    /**
     * The same ad also arrives as a BaseNativeAd, so its icon and main image urls can be read the
     * same way for both static and video ads.
     */
    private AdWindowBase(HostActivity host, AdViewHolder<?> adView, AdType adType, StaticNativeAd staticAd,
            VideoNativeAd videoAd, BaseNativeAd ad) {
        this.host = host;
        this.adView = adView;
        this.adType = adType;
        this.staticAd = staticAd;
        this.videoAd = videoAd;
        AdAssets.current = new AdAssets(ad.getIconImageUrl(), ad.getMainImageUrl());
    }

    public abstract void setupWindow();

    public Activity getActivity() {
        return host.getActivity();
    }

    public AdViewHolder<?> getAdView() {
        return adView;
    }

    public AdType getAdType() {
        return adType;
    }

    public StaticNativeAd getStaticAd() {
        return staticAd;
    }

    public VideoNativeAd getVideoAd() {
        return videoAd;
    }

    public NativeClickHandler getEventHub() {
        return eventHub;
    }
}
