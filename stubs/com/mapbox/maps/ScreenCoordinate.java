package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 ScreenCoordinate (not served): a point on the map view in
 * pixels from its top-left corner.
 */
public final class ScreenCoordinate {
    private final double x;
    private final double y;

    public ScreenCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public String toString() {
        return "ScreenCoordinate(" + x + ", " + y + ")";
    }
}
