package com.mapbox.maps.extension.style.layers.properties.generated;

/**
 * Stand-in for the Mapbox Maps SDK v11 style-extension LineCap (not served): how the ends of a line
 * are drawn.
 */
public enum LineCap {
    BUTT("butt"),
    ROUND("round"),
    SQUARE("square");

    private final String value;

    LineCap(String value) {
        this.value = value;
    }

    /** The value the style JSON uses for this constant. */
    public String getValue() {
        return value;
    }
}
