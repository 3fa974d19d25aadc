package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * Stand-in for the Mapbox Maps SDK v11 CoordinateBounds (not served): a south-west to north-east
 * box. A box whose west is east of its east crosses the antimeridian.
 */
public final class CoordinateBounds {
    private final Point southwest;
    private final Point northeast;
    private final boolean infiniteBounds;

    public CoordinateBounds(Point southwest, Point northeast) {
        this(southwest, northeast, false);
    }

    public CoordinateBounds(Point southwest, Point northeast, boolean infiniteBounds) {
        this.southwest = southwest;
        this.northeast = northeast;
        this.infiniteBounds = infiniteBounds;
    }

    public Point getSouthwest() {
        return southwest;
    }

    public Point getNortheast() {
        return northeast;
    }

    public boolean getInfiniteBounds() {
        return infiniteBounds;
    }

    public double west() {
        return southwest.longitude();
    }

    public double east() {
        return northeast.longitude();
    }

    public double south() {
        return southwest.latitude();
    }

    public double north() {
        return northeast.latitude();
    }

    public Point southwest() {
        return southwest;
    }

    public Point northeast() {
        return northeast;
    }

    public Point center() {
        double east = east() < west() ? east() + 360.0 : east();
        double longitude = (west() + east) / 2.0;
        if (longitude > 180.0) {
            longitude -= 360.0;
        }
        return Point.fromLngLat(longitude, (south() + north()) / 2.0);
    }

    /**
     * True when the two boxes share any area or edge. With wrappedCoordinates, longitudes are
     * compared around the globe, so a box over the antimeridian can meet one on either side.
     */
    public boolean intersects(CoordinateBounds other, boolean wrappedCoordinates) {
        if (infiniteBounds || other.infiniteBounds) {
            return true;
        }
        if (other.north() < south() || other.south() > north()) {
            return false;
        }
        double[] mine = span(this);
        double[] theirs = span(other);
        if (overlaps(mine, theirs)) {
            return true;
        }
        return wrappedCoordinates
                && (overlaps(mine, new double[]{theirs[0] + 360.0, theirs[1] + 360.0})
                || overlaps(mine, new double[]{theirs[0] - 360.0, theirs[1] - 360.0}));
    }

    private static double[] span(CoordinateBounds bounds) {
        double east = bounds.east() < bounds.west() ? bounds.east() + 360.0 : bounds.east();
        return new double[]{bounds.west(), east};
    }

    private static boolean overlaps(double[] a, double[] b) {
        return a[0] <= b[1] && b[0] <= a[1];
    }

    @Override
    public String toString() {
        return "CoordinateBounds(southwest=" + southwest + ", northeast=" + northeast + ")";
    }
}
