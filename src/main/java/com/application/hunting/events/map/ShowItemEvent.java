package com.application.hunting.events.map;

import app.map.markers.MapItem;

/**
 * Asks the map to show one map item, as its layer's tap would: posted as MapRendererHolder when a
 * row of the tapped features' list is picked.
 */
public interface ShowItemEvent {

    /**
     * The item to show.
     */
    MapItem getItem();
}
