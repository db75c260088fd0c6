package com.greedygame.core.adview.interfaces;

import com.greedygame.core.models.general.AdErrors;

/**
 * Stand-in for GreedyGame's ad view load callback (the SDK is not served).
 */
public interface AdLoadCallback {
    void onAdLoaded();

    void onAdLoadFailed(AdErrors cause);
}
