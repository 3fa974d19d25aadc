package com.application.hunting.events.map;

/**
 * Posted when the set of map layers has changed; the map builds its layers again.
 */
public final class MapLayersChangedEvent {
}
