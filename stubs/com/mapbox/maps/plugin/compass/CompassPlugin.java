/*
 * Each setter only stores its value for the matching getter; unlike the SDK's compass, changing
 * the image or a margin alters nothing on screen.
 */
package com.mapbox.maps.plugin.compass;

import com.mapbox.maps.ImageHolder;

/**
 * Stand-in for the Mapbox Maps SDK v11 compass plugin (not served): keeps the compass settings;
 * no compass is drawn.
 */
public final class CompassPlugin {
    private boolean enabled = true;
    private ImageHolder image;
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private float marginBottom;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ImageHolder getImage() {
        return image;
    }

    public void setImage(ImageHolder image) {
        this.image = image;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public float getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }
}
