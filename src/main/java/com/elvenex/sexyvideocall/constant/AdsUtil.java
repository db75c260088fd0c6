package com.elvenex.sexyvideocall.constant;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * One entry point for every ad slot and interstitial the screens show: AdMob and the other network.
 */
public class AdsUtil {

    public static AdsUtil instance;

    public static AdsUtil getInstance() {
        if (instance == null) {
            instance = new AdsUtil();
        }
        return instance;
    }

    public void loadBannerAd(Activity activity, FrameLayout container) {
    }

    public void loadNativeAd(Activity activity, FrameLayout container, AdCloseListenerGoogle listener) {
    }

    public void loadNativeAdWithId(Activity activity, String unitId, FrameLayout container, AdCloseListenerGoogle listener) {
    }

    public void loadInterstitialAd(Activity activity, String unitId) {
    }

    public void loadInterstitialAd(long timeoutMs, boolean showLoading, boolean preload, AdCloseListenerGoogle listener) {
        listener.onAdClosed(0);
    }

    public void loadBannerOtherAd(Activity activity, FrameLayout container) {
    }

    public void loadNativeOtherAd(Activity activity, FrameLayout container) {
    }

    public void loadNativeOtherAd2(Activity activity, FrameLayout container) {
    }

    public void loadInterstitialOtherAd(long timeoutMs, boolean showLoading, boolean second, boolean preload, AdCloseListenerGG listener) {
        listener.onAdClosed();
    }

    public interface AdCloseListenerGoogle {
        void onAdClosed(int code);
    }

    public interface AdCloseListenerGG {
        void onAdClosed();
    }
}
