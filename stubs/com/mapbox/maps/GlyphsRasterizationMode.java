package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 GlyphsRasterizationMode (not served): which glyphs an offline
 * region draws on the device instead of downloading.
 */
public enum GlyphsRasterizationMode {
    NO_GLYPHS_RASTERIZED_LOCALLY,
    IDEOGRAPHS_RASTERIZED_LOCALLY,
    ALL_GLYPHS_RASTERIZED_LOCALLY
}
