package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

/**
 * Stand-in for the Mapbox Maps SDK v11 OfflineRegionStatusCallback (not served).
 */
public interface OfflineRegionStatusCallback {
    void run(Expected<String, OfflineRegionStatus> status);
}
