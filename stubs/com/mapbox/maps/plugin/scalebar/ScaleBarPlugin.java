/*
 * The switches and sizes are only stored for their getters; the sizes and margins start at 0 here,
 * where the SDK's scale bar starts with nonzero pixel defaults.
 */
package com.mapbox.maps.plugin.scalebar;

/**
 * Stand-in for the Mapbox Maps SDK v11 scale bar plugin (not served): keeps the scale bar settings
 * (sizes in pixels); no scale bar is drawn.
 */
public final class ScaleBarPlugin {
    private boolean enabled = true;
    private boolean metricUnits = true;
    private float textSize;
    private float height;
    private float borderWidth;
    private float marginTop;
    private float marginLeft;
    private float textBarMargin;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isMetricUnits() {
        return metricUnits;
    }

    public void setMetricUnits(boolean metricUnits) {
        this.metricUnits = metricUnits;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public float getTextBarMargin() {
        return textBarMargin;
    }

    public void setTextBarMargin(float textBarMargin) {
        this.textBarMargin = textBarMargin;
    }
}
