/*
 * Returns its public MapItem field as a ShowItemEvent's item, null until set.
 */
package com.application.hunting.events.map;

import app.map.markers.MapItem;

public final class MapRendererHolder implements ShowItemEvent {

    public MapItem renderer;

    @Override
    public MapItem getItem() {
        return renderer;
    }
}
