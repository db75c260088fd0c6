package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network's ad error (the SDK is not served).
 */
public class AdError {
    /**
     * NO_FILL here carries no error code or message, unlike Audience Network's AdError.
     */
    public static final AdError NO_FILL = new AdError();
}
