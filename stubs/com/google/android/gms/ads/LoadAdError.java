package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's load error (play-services-ads is not served).
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code) {
        super(code);
    }
}
