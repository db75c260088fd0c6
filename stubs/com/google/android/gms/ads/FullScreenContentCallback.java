package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's callback of a shown full-screen ad (play-services-ads is not served); as in
 * the SDK, each event does nothing unless the app overrides it.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
