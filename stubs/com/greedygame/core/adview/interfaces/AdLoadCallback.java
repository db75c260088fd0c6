package com.greedygame.core.adview.interfaces;

/*
 * Stand-in for GreedyGame's ad view load callback (the SDK is not served).
 */

import com.greedygame.core.models.general.AdErrors;

public interface AdLoadCallback {
    void onAdLoaded();

    void onAdLoadFailed(AdErrors cause);
}
