package com.greedygame.mystique2.models;

/**
 * Stand-in for the GreedyGame SDK's template scale types (not served by any registry): each names
 * the ImageView scale type a template asks for.
 */
public enum ScaleType {
    CENTER("center"),
    CENTER_CROP("centerCrop"),
    CENTER_INSIDE("centerInside"),
    FIT_START("fitStart"),
    FIT_CENTER("fitCenter"),
    FIT_END("fitEnd"),
    FIT_XY("fitXY"),
    MATRIX("matrix");

    private final String value;

    ScaleType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
