package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK v11 QueryRenderedFeaturesCallback (not served).
 */
public interface QueryRenderedFeaturesCallback {
    void run(Expected<String, List<QueriedRenderedFeature>> features);
}
