package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's error (play-services-ads is not served): its code.
 */
public class AdError {
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
