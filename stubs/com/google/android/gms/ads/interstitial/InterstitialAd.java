package com.google.android.gms.ads.interstitial;

/*
 * Stand-in for AdMob's interstitial (play-services-ads is not served; ad services are not rebuilt):
 * a shown ad reports itself closed at once.
 */

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    private InterstitialAd() {
    }

    /**
     * adUnitId is ignored here; the request alone decides the answer.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        load(context, request, loadCallback, new InterstitialAd());
    }
}
