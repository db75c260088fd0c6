/*
 * Two load callbacks, one for success and one for failure, run on the main thread.
 */
package unnamed;

/**
 * Hears an InterstitialAdController's load; its close reaches the app through
 * InterstitialCloseRunnable.
 */
public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdLoadFailed();
}
