package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's callback of full-screen ad loads (play-services-ads is not served); as in the
 * SDK, each event does nothing unless the app overrides it.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
