package com.mopub.nativeads;

/**
 * Stand-in for MoPub's native ad loader (MoPub is not served): an empty class, whose presence
 * tells unnamed.MediatedBidHandler that the MoPub SDK is on the class path.
 */
public class MoPubNative {
}
