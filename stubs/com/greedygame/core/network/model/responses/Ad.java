package com.greedygame.core.network.model.responses;

import com.greedygame.core.models.NativeMediatedAsset;

/**
 * Stand-in for the GreedyGame SDK's ad of an ad response (not served by any registry): the fields
 * its callers read.
 */
public class Ad {
    /** Ad id. */
    public String d;
    public Partner e;
    /** Click url. */
    public String g;
    public NativeMediatedAsset j;
}
