package com.greedygame.core.models.general;

/**
 * Stand-in for GreedyGame's load errors (the SDK is not served): the one its stand-ins report.
 */
public enum AdErrors {
    NO_NETWORK
}
