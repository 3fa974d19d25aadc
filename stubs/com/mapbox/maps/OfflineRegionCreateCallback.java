package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

/**
 * Stand-in for the Mapbox Maps SDK v11 OfflineRegionCreateCallback (not served): the new region or
 * an error message.
 */
public interface OfflineRegionCreateCallback {
    void run(Expected<String, OfflineRegion> region);
}
