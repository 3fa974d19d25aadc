/*
 * Mutable pairing of a Long id with a Mapbox geographic Point.
 */
package app.model.ids;

import com.mapbox.geojson.Point;

public final class LocationHolder {
   public Long id;
   public Point location;
}
