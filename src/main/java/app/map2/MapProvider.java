/*
 * Lets callers obtain a MapboxMap from whatever implements it.
 */
package app.map2;

import com.mapbox.maps.MapboxMap;

public interface MapProvider {
    MapboxMap getMap();
}
