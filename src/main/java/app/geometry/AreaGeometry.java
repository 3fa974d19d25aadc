package app.geometry;

/**
 * The GeoJSON MultiPolygon geometry of a game area, as Gson reads it from the stored geometry
 * JSON: polygons, their rings, the ring points, and each point's longitude and latitude.
 */
public final class AreaGeometry {
    private double[][][][] coordinates;

    /**
     * Null when the JSON had no coordinates.
     */
    public double[][][][] getCoordinates() {
        return coordinates;
    }
}
