package com.google.android.gms.ads.interstitial;

/*
 * Stand-in for AdMob's interstitial load callback (play-services-ads is not served).
 */

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
