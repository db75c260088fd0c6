package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network's native ad (the SDK is not served): an empty class,
 * whose presence tells unnamed.MediatedBidHandler that the Facebook SDK is on the class path.
 */
public class NativeAd {
}
