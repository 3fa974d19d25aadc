package com.application.hunting.events.map;

import app.map.markers.MapItem;

/**
 * Asks the map to show one map item: its layer is made visible and the camera moves to it.
 */
public final class ShowItemEvent {

    /**
     * The item to show.
     */
    public final MapItem item;

    public ShowItemEvent(MapItem item) {
        this.item = item;
    }
}
