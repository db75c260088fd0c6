package com.greedygame.core.adview.modals;

/**
 * Stand-in for the GreedyGame SDK's ad unit settings (the SDK is not served): the unit id its
 * callers read.
 */
public class UnitConfig {
    /** Unit id. */
    public final String d;

    public UnitConfig(String unitId) {
        this.d = unitId;
    }
}
