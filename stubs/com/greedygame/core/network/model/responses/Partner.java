package com.greedygame.core.network.model.responses;

import com.greedygame.core.mediation.FillType;

/**
 * Stand-in for the GreedyGame SDK's mediation partner of an ad response (not served by any
 * registry): its name and fill type.
 */
public class Partner {
    /** Partner name, e.g. "admob". */
    public String a;
    public FillType b;
}
