/*
 * An enum of three sizes, unlike Audience Network's AdSize, a class with more size constants.
 */
package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network's banner sizes (the SDK is not served).
 */
public enum AdSize {
    BANNER_HEIGHT_50,
    BANNER_HEIGHT_90,
    RECTANGLE_HEIGHT_250
}
