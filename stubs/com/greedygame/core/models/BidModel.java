package com.greedygame.core.models;

/**
 * Stand-in for the GreedyGame SDK's bid request body (the SDK is not served); its callers only name
 * the type.
 */
public class BidModel {
}
