package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's listener of banner and native loads (play-services-ads is not served); as in
 * the SDK, each event does nothing unless the app overrides it.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
