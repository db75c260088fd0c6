package com.greedygame.core.adview.modals;

/**
 * Stand-in for the GreedyGame SDK's ad unit settings (the SDK is not served): the unit id its
 * callers read.
 */
public class UnitConfig {
    /** Unit id. */
    public final String unitId;

    public UnitConfig(String unitId) {
        this.unitId = unitId;
    }
}
