package com.google.android.gms.ads;

/*
 * What the stand-ins of AdMob's full-screen ads (interstitial, app-open) share (play-services-ads is
 * not served; ad services are not rebuilt): a load is answered by the request, and a shown ad reports
 * itself closed at once.
 */

import android.app.Activity;
import android.content.Context;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static <AdT> void load(Context context, AdRequest request, final AdLoadCallback<AdT> loadCallback, final AdT ad) {
        request.answer(context, new AdListener() {
            @Override
            public void onAdLoaded() {
                loadCallback.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // The callback is called with no null check, so one must be set before show; the SDK needs
        // none to show the ad.
        callback.onAdDismissedFullScreenContent();
    }
}
