package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.geojson.Point;

/**
 * Stand-in for the Mapbox Maps SDK v11 OnIndicatorPositionChangedListener (not served): told where
 * the location puck now is.
 */
public interface OnIndicatorPositionChangedListener {
    void onIndicatorPositionChanged(Point point);
}
