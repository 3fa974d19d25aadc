package com.mapbox.common.location;

import com.mapbox.bindgen.Expected;

/**
 * Stand-in for the Mapbox common LocationService (not served): hands out device location
 * providers.
 */
public interface LocationService {
    Expected<LocationError, DeviceLocationProvider> getDeviceLocationProvider(LocationProviderRequest request);
}
