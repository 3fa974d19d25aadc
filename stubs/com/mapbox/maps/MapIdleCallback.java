package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 MapIdleCallback (not served).
 */
public interface MapIdleCallback {
    void run(MapIdle mapIdle);
}
