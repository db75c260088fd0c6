package com.google.android.gms.ads.appopen;

/*
 * Stand-in for AdMob's app-open ad (play-services-ads is not served; ad services are not rebuilt):
 * a shown ad reports itself closed at once.
 */

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {
    private AppOpenAd() {
    }

    /**
     * The ad unit id is ignored here; the request alone decides the answer.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        load(context, request, loadCallback, new AppOpenAd());
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
