package com.mapbox.common.location;

/**
 * Stand-in for the Mapbox common DeviceLocationProvider (not served): the device's own fixes.
 */
public interface DeviceLocationProvider extends LocationProvider {
}
