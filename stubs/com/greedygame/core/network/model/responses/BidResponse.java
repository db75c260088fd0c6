package com.greedygame.core.network.model.responses;

/*
 * Stand-in for the GreedyGame SDK's bid response (the SDK is not served): the ads it returns.
 */

import java.util.List;

public class BidResponse {
    public List<Ad> ads;
}
