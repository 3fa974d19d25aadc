/*
 * Lifecycle observer that reconfigures location updates for a SendPositionToServerService when its
 * owner starts or stops. On each transition it detaches the current observer from the device
 * provider and applies the service's location settings, passing true on start and false on stop.
 * It then asks the updater for a device provider again and re-registers the observer, so updates
 * continue under the new settings.
 */
package app.hunting.background;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.map.location.LocationRequester;

import com.application.hunting.timers.SendPositionToServerService;
import com.mapbox.common.location.LocationProvider;

public final class LocationLifecycleObserver implements DefaultLifecycleObserver {

    public final SendPositionToServerService service;

    public LocationLifecycleObserver(SendPositionToServerService service) {
        this.service = service;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        LocationRequester locationUpdater = service.locationUpdater;
        // Without a location updater there is nothing to reconfigure, so the whole sequence is
        // skipped.
        if (locationUpdater != null) {
            LocationProvider provider = locationUpdater.deviceProvider;
            if (provider != null) {
                // The observer is detached before the settings change, so registerObserver below
                // starts from a detached observer.
                provider.removeLocationObserver(locationUpdater.observer);
            }
            // Settings are applied between detaching and re-registering, so the provider requested
            // next is obtained after the change.
            service.applyLocationSettings(true);
            service.locationUpdater.requestDeviceProvider();
            service.locationUpdater.registerObserver();
        }
    }

    /**
     * Same sequence as onStart, but with settings false. Nothing runs without a location updater; a null
     * provider only skips the removal.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        LocationRequester locationUpdater = service.locationUpdater;
        if (locationUpdater != null) {
            LocationProvider provider = locationUpdater.deviceProvider;
            if (provider != null) {
                provider.removeLocationObserver(locationUpdater.observer);
            }
            service.applyLocationSettings(false);
            service.locationUpdater.requestDeviceProvider();
            service.locationUpdater.registerObserver();
        }
    }
}
