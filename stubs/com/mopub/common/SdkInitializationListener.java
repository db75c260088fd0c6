package com.mopub.common;

/**
 * Stand-in for MoPub's initialisation listener (MoPub is not served).
 */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
