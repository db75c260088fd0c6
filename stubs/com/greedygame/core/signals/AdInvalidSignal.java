package com.greedygame.core.signals;

/**
 * Stand-in for the GreedyGame SDK's "ad invalid" analytics signal (the SDK and its server are not
 * served): its arguments (when it happened, the ids, why) are taken and not kept.
 */
public class AdInvalidSignal {
    public AdInvalidSignal(long ts, String sessionId, String advId, String campaignId, String unitId,
            String reason, int defaultsMask, Object marker) {
    }
}
