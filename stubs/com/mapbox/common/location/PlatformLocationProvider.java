package com.mapbox.common.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the Mapbox common location stand-in (not served): a device provider that forwards the
 * platform LocationManager's GPS and network fixes to its observers on the main thread.
 */
final class PlatformLocationProvider implements DeviceLocationProvider {
    private final LocationManager manager;
    private final long intervalMillis;
    private final float displacementMeters;
    private final Map<LocationObserver, LocationListener> listeners = new LinkedHashMap<>();

    PlatformLocationProvider(Context context, LocationProviderRequest request) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        IntervalSettings interval = request != null ? request.getInterval() : null;
        Long millis = interval != null ? interval.getInterval() : null;
        this.intervalMillis = millis != null && millis > 0 ? millis : 1000L;
        Float displacement = request != null ? request.getDisplacement() : null;
        this.displacementMeters = displacement != null && displacement > 0 ? displacement : 0f;
    }

    @Override
    public synchronized void addLocationObserver(LocationObserver observer) {
        if (manager == null || listeners.containsKey(observer)) {
            return;
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(android.location.Location fix) {
                observer.onLocationUpdateReceived(Collections.singletonList(Location.from(fix)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        listeners.put(observer, listener);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, intervalMillis, displacementMeters, listener,
                            Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // Without permission, or without this provider, the observer gets no fixes from it.
            }
        }
    }

    @Override
    public synchronized void removeLocationObserver(LocationObserver observer) {
        LocationListener listener = listeners.remove(observer);
        if (listener != null && manager != null) {
            manager.removeUpdates(listener);
        }
    }
}
