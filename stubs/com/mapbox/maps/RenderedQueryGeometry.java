package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 RenderedQueryGeometry (not served): the screen point a
 * rendered-features query looks at.
 */
public final class RenderedQueryGeometry {
    private final ScreenCoordinate screenCoordinate;

    public RenderedQueryGeometry(ScreenCoordinate screenCoordinate) {
        this.screenCoordinate = screenCoordinate;
    }

    public ScreenCoordinate getScreenCoordinate() {
        return screenCoordinate;
    }
}
