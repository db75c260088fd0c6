package com.greedygame.core.network.model.responses;

import java.util.List;

/**
 * Stand-in for the GreedyGame SDK's bid response (the SDK is not served): the ads it returns.
 */
public class BidResponse {
    public List<Ad> a;
}
