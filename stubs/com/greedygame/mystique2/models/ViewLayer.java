package com.greedygame.mystique2.models;

/*
 * Stand-in for a layer of the GreedyGame SDK's ad templates (the SDK is not served): the style
 * name/value pairs of the layer.
 */

import java.util.Map;

public class ViewLayer {
    private final Map<String, String> styles;

    public ViewLayer(Map<String, String> styles) {
        this.styles = styles;
    }

    public Map<String, String> getStyles() {
        return styles;
    }
}
