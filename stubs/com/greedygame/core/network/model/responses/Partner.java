package com.greedygame.core.network.model.responses;

/*
 * Stand-in for the GreedyGame SDK's mediation partner of an ad response (not served by any
 * registry): its name, fill type, banner type (1 to 5 for server banners) and, for the partner
 * networks, placement id and banner style.
 */

import com.greedygame.core.mediation.FillType;

public class Partner {
    /** Partner name, e.g. "admob". */
    public String name;
    public FillType fillType;
    /** Server banner type. */
    public Integer bannerType;
    public String placementId;
    public Integer bannerStyle;
}
