package com.greedygame.core.signals;

/**
 * Stand-in for the GreedyGame SDK's "ad invalid" analytics signal (the SDK is not served): when it
 * happened and why. Each bit of the mask set takes the default of one of the first five arguments
 * (now for the time, null for the ids).
 */
public class AdInvalidSignal {
    public final long ts;
    public final String sessionId;
    public final String advId;
    public final String campaignId;
    public final String unitId;
    public final String reason;

    public AdInvalidSignal(long ts, String sessionId, String advId, String campaignId, String unitId,
            String reason, int defaultsMask, Object marker) {
        this.ts = (defaultsMask & 1) != 0 ? System.currentTimeMillis() : ts;
        this.sessionId = (defaultsMask & 2) != 0 ? null : sessionId;
        this.advId = (defaultsMask & 4) != 0 ? null : advId;
        this.campaignId = (defaultsMask & 8) != 0 ? null : campaignId;
        this.unitId = (defaultsMask & 16) != 0 ? null : unitId;
        this.reason = reason;
    }
}
