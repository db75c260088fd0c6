package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network's banner sizes (the SDK is not served); -1 is the full
 * width.
 */
public enum AdSize {
    BANNER_HEIGHT_50(-1, 50),
    BANNER_HEIGHT_90(-1, 90),
    RECTANGLE_HEIGHT_250(-1, 250);

    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
