package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;

/**
 * Stand-in for the Mapbox Maps SDK v11 OnMapClickListener (not served): told the map coordinate of
 * a tap; true when it handled the tap.
 */
public interface OnMapClickListener {
    boolean onMapClick(Point point);
}
