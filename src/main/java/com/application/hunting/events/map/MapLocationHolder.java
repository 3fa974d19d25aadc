/*
 * Mutable holder for one map point, null until a caller sets it.
 */
package com.application.hunting.events.map;

import com.mapbox.geojson.Point;

public final class MapLocationHolder {

    public Point location;
}
