package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 MapIdle event (not served): the map has settled after a
 * style load or a camera change.
 */
public final class MapIdle {
    private final long timestampMillis;

    public MapIdle(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    public long getTimestamp() {
        return timestampMillis;
    }
}
