package com.greedygame.core.mediation;

/**
 * Stand-in for the GreedyGame SDK's fill type of a partner (the SDK is not served by any registry);
 * only the constants its callers name: served by GreedyGame's own server, or through a partner
 * network's SDK.
 */
public enum FillType {
    S2S,
    SDK
}
