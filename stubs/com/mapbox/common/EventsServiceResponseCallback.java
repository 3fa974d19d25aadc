package com.mapbox.common;

import com.mapbox.bindgen.Expected;

/**
 * Stand-in for the Mapbox common EventsServiceResponseCallback (not served): told whether an
 * events (telemetry) send succeeded.
 */
public interface EventsServiceResponseCallback {
    void run(Expected result);
}
