package com.greedygame.core.network.model.responses;

/*
 * Stand-in for the GreedyGame SDK's ad of an ad response (not served by any registry): the fields
 * its callers read.
 */

import com.greedygame.core.models.NativeMediatedAsset;

import java.util.Map;

public class Ad {
    public String campaignId;
    public String sessionId;
    public String adId;
    public Partner partner;
    public String clickUrl;
    public NativeMediatedAsset nativeMediatedAsset;
    /** Extras kept with the prepared ad. */
    public Map<String, String> extras;
}
