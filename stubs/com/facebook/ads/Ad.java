package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network's ad (the SDK is not served).
 */
public interface Ad {
}
