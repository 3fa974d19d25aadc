/*
 * The builder starts at CENTER with zero offsets and widens each float offset it is given to a
 * double.
 */
package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 ViewAnnotationAnchorConfig (not served): an anchor and an
 * offset in pixels (positive x to the right, positive y upwards).
 */
public final class ViewAnnotationAnchorConfig {
    private final ViewAnnotationAnchor anchor;
    private final double offsetX;
    private final double offsetY;

    private ViewAnnotationAnchorConfig(ViewAnnotationAnchor anchor, double offsetX, double offsetY) {
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public ViewAnnotationAnchor getAnchor() {
        return anchor;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public static final class Builder {
        private ViewAnnotationAnchor anchor = ViewAnnotationAnchor.CENTER;
        private double offsetX;
        private double offsetY;

        public Builder anchor(ViewAnnotationAnchor anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder offsetX(float offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(float offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ViewAnnotationAnchorConfig build() {
            return new ViewAnnotationAnchorConfig(anchor, offsetX, offsetY);
        }
    }
}
