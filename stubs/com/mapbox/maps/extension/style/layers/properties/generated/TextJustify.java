package com.mapbox.maps.extension.style.layers.properties.generated;

/**
 * Stand-in for the Mapbox Maps SDK v11 style-extension TextJustify (not served): how the lines of a
 * text block are aligned.
 */
public enum TextJustify {
    AUTO("auto"),
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    private final String value;

    TextJustify(String value) {
        this.value = value;
    }

    /** The value the style JSON uses for this constant. */
    public String getValue() {
        return value;
    }
}
