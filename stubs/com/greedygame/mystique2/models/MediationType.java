package com.greedygame.mystique2.models;

/**
 * Stand-in for the GreedyGame SDK's mediation types (not served by any registry); the constants its
 * callers name.
 */
public enum MediationType {
    ADMOB,
    MOPUB,
    FACEBOOK,
    ADMOB_BANNER,
    S2S,
    NO_MEDIATION
}
