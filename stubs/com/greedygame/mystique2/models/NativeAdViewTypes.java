package com.greedygame.mystique2.models;

/**
 * Stand-in for the GreedyGame SDK's template view types (the SDK is not served): the tag that marks
 * a view slot.
 */
public enum NativeAdViewTypes {
    MEDIA_VIEW("media_view");

    private final String value;

    NativeAdViewTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
