package com.greedygame.core.network.model.responses;

/*
 * Stand-in for the GreedyGame SDK's ad of an ad response (not served by any registry): the fields
 * its callers read.
 */

import com.greedygame.core.models.NativeMediatedAsset;

import java.util.Map;

public class Ad {
    /** Campaign id. */
    public String a;
    /** Session id. */
    public String b_3;
    /** Ad id. */
    public String d;
    public Partner partner;
    /** Click url. */
    public String g;
    public NativeMediatedAsset j;
    /** Extras kept with the prepared ad. */
    public Map<String, String> n;
}
