package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK v11 OfflineRegionCallback (not served): the stored regions or an
 * error message.
 */
public interface OfflineRegionCallback {
    void run(Expected<String, List<OfflineRegion>> regions);
}
