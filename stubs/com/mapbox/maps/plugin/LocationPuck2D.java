package com.mapbox.maps.plugin;

import com.mapbox.maps.ImageHolder;

/**
 * Stand-in for the Mapbox Maps SDK v11 LocationPuck2D (not served): a flat puck of up to three
 * images, an optional scale expression (JSON) and an opacity.
 */
public final class LocationPuck2D extends LocationPuck {
    private final ImageHolder topImage;
    private final ImageHolder bearingImage;
    private final ImageHolder shadowImage;
    private final String scaleExpression;
    private final float opacity;

    public LocationPuck2D(ImageHolder topImage, ImageHolder bearingImage, ImageHolder shadowImage,
                          String scaleExpression, float opacity) {
        this.topImage = topImage;
        this.bearingImage = bearingImage;
        this.shadowImage = shadowImage;
        this.scaleExpression = scaleExpression;
        this.opacity = opacity;
    }

    public ImageHolder getTopImage() {
        return topImage;
    }

    public ImageHolder getBearingImage() {
        return bearingImage;
    }

    public ImageHolder getShadowImage() {
        return shadowImage;
    }

    public String getScaleExpression() {
        return scaleExpression;
    }

    public float getOpacity() {
        return opacity;
    }
}
