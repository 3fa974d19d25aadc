/*
 * Immutable event holding one map point, stored as given, including null.
 */
package com.application.hunting.events.map;

import com.mapbox.geojson.Point;

public final class MapPointEvent {

    public final Point location;

    public MapPointEvent(Point location) {
        this.location = location;
    }
}
