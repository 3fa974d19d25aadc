package com.mapbox.maps.extension.style.layers.properties.generated;

/**
 * Stand-in for the Mapbox Maps SDK v11 style-extension IconAnchor (not served): which part of the
 * icon sits on the feature's point.
 */
public enum IconAnchor {
    CENTER("center"),
    LEFT("left"),
    RIGHT("right"),
    TOP("top"),
    BOTTOM("bottom"),
    TOP_LEFT("top-left"),
    TOP_RIGHT("top-right"),
    BOTTOM_LEFT("bottom-left"),
    BOTTOM_RIGHT("bottom-right");

    private final String value;

    IconAnchor(String value) {
        this.value = value;
    }

    /** The value the style JSON uses for this constant. */
    public String getValue() {
        return value;
    }
}
