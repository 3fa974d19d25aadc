/*
 * Enabling asks the location service for its device provider and registers one shared observer;
 * disabling removes that observer and drops the provider, and setting the current state again does
 * nothing.
 */
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.DeviceLocationProvider;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.LocationObserver;
import com.mapbox.common.location.LocationProviderRequest;
import com.mapbox.common.location.LocationServiceFactory;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.LocationPuck;
import com.mapbox.maps.plugin.PuckBearing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Mapbox Maps SDK v11 location component plugin (not served): keeps the puck
 * settings and, while enabled, follows the device provider of the location service and tells its
 * listeners each new puck position. No puck is drawn.
 */
public final class LocationComponentPlugin {
    private final List<OnIndicatorPositionChangedListener> positionListeners = new CopyOnWriteArrayList<>();
    /**
     * Only the last location of each batch is reported, once, with no easing; the SDK's plugin
     * animates the puck and reports its position on each animation frame.
     */
    private final LocationObserver observer = locations -> {
        if (!locations.isEmpty()) {
            com.mapbox.common.location.Location last = locations.get(locations.size() - 1);
            Point point = Point.fromLngLat(last.getLongitude(), last.getLatitude());
            for (OnIndicatorPositionChangedListener listener : positionListeners) {
                listener.onIndicatorPositionChanged(point);
            }
        }
    };
    private DeviceLocationProvider provider;
    private boolean enabled;
    private LocationPuck locationPuck;
    private PuckBearing puckBearing = PuckBearing.HEADING;
    private boolean puckBearingEnabled;
    private boolean pulsingEnabled;
    private boolean showAccuracyRing;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            Expected<LocationError, DeviceLocationProvider> result = LocationServiceFactory.getOrCreate()
                    .getDeviceLocationProvider(new LocationProviderRequest.Builder().build());
            provider = result.getValue();
            if (provider != null) {
                provider.addLocationObserver(observer);
            }
        } else if (provider != null) {
            provider.removeLocationObserver(observer);
            provider = null;
        }
    }

    public LocationPuck getLocationPuck() {
        return locationPuck;
    }

    public void setLocationPuck(LocationPuck locationPuck) {
        this.locationPuck = locationPuck;
    }

    public PuckBearing getPuckBearing() {
        return puckBearing;
    }

    public void setPuckBearing(PuckBearing puckBearing) {
        this.puckBearing = puckBearing;
    }

    public boolean getPuckBearingEnabled() {
        return puckBearingEnabled;
    }

    public void setPuckBearingEnabled(boolean puckBearingEnabled) {
        this.puckBearingEnabled = puckBearingEnabled;
    }

    public boolean getPulsingEnabled() {
        return pulsingEnabled;
    }

    public void setPulsingEnabled(boolean pulsingEnabled) {
        this.pulsingEnabled = pulsingEnabled;
    }

    public boolean getShowAccuracyRing() {
        return showAccuracyRing;
    }

    public void setShowAccuracyRing(boolean showAccuracyRing) {
        this.showAccuracyRing = showAccuracyRing;
    }

    public void addOnIndicatorPositionChangedListener(OnIndicatorPositionChangedListener listener) {
        positionListeners.add(listener);
    }

    public void removeOnIndicatorPositionChangedListener(OnIndicatorPositionChangedListener listener) {
        positionListeners.remove(listener);
    }
}
