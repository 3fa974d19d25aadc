/*
 * A value object copied field by field from a Builder at build(); unset zooms stay 0, pixelRatio
 * defaults to 1.0 and the glyph mode to locally rasterized ideographs, and no field is checked.
 */
package com.mapbox.maps;

import com.mapbox.geojson.Geometry;

/**
 * Stand-in for the Mapbox Maps SDK v11 OfflineRegionGeometryDefinition (not served): the area,
 * zoom range and style of an offline region.
 */
public final class OfflineRegionGeometryDefinition {
    private final String styleURL;
    private final Geometry geometry;
    private final double minZoom;
    private final double maxZoom;
    private final double pixelRatio;
    private final GlyphsRasterizationMode glyphsRasterizationMode;

    private OfflineRegionGeometryDefinition(Builder builder) {
        this.styleURL = builder.styleURL;
        this.geometry = builder.geometry;
        this.minZoom = builder.minZoom;
        this.maxZoom = builder.maxZoom;
        this.pixelRatio = builder.pixelRatio;
        this.glyphsRasterizationMode = builder.glyphsRasterizationMode;
    }

    public String getStyleURL() {
        return styleURL;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    public double getPixelRatio() {
        return pixelRatio;
    }

    public GlyphsRasterizationMode getGlyphsRasterizationMode() {
        return glyphsRasterizationMode;
    }

    public static final class Builder {
        private String styleURL;
        private Geometry geometry;
        private double minZoom;
        private double maxZoom;
        private double pixelRatio = 1.0;
        private GlyphsRasterizationMode glyphsRasterizationMode = GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY;

        public Builder styleURL(String styleURL) {
            this.styleURL = styleURL;
            return this;
        }

        public Builder geometry(Geometry geometry) {
            this.geometry = geometry;
            return this;
        }

        public Builder minZoom(double minZoom) {
            this.minZoom = minZoom;
            return this;
        }

        public Builder maxZoom(double maxZoom) {
            this.maxZoom = maxZoom;
            return this;
        }

        public Builder pixelRatio(double pixelRatio) {
            this.pixelRatio = pixelRatio;
            return this;
        }

        public Builder glyphsRasterizationMode(GlyphsRasterizationMode mode) {
            this.glyphsRasterizationMode = mode;
            return this;
        }

        public OfflineRegionGeometryDefinition build() {
            return new OfflineRegionGeometryDefinition(this);
        }
    }
}
