package com.mapbox.maps.extension.style.layers.properties.generated;

/**
 * Stand-in for the Mapbox Maps SDK v11 style-extension LineJoin (not served): how the corners of a
 * line are drawn.
 */
public enum LineJoin {
    BEVEL("bevel"),
    ROUND("round"),
    MITER("miter"),
    NONE("none");

    private final String value;

    LineJoin(String value) {
        this.value = value;
    }

    /** The value the style JSON uses for this constant. */
    public String getValue() {
        return value;
    }
}
