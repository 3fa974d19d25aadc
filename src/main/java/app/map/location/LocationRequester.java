/*
 * Sets up Mapbox device location updates for an android LocationListener. Callers adjust the
 * public settings (interval, minimum interval, displacement, priority and optional sink) and then
 * call requestDeviceProvider, which builds a request from them and keeps the provider the location
 * service returns. registerObserver then attaches the MapboxLocationObserver, which filters and
 * converts fixes before passing them to locationListener. The calls must come in that order, since
 * registering adds nothing without a provider.
 */
package app.map.location;

import android.content.Context;
import android.location.LocationListener;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.map.location.LocationPriority;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.DeviceLocationProvider;
import com.mapbox.common.location.IntervalSettings;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.LocationProviderRequest;
import com.mapbox.common.location.LocationService;
import com.mapbox.common.location.LocationServiceFactory;

import app.injection.AppComponent;
import app.permissions.LocationPermissionHelper;
import app.tracking.StyleLoadedListener;

public final class LocationRequester {
    public LocationListener locationListener;
    public StyleLoadedListener locationSink;
    public LocationPriority buildLocationRequest;
    /**
     * Passed to IntervalSettings.interval. It is 10000 by default, and LocationTrackerStarter sets
     * it to the app's short delay.
     */
    public long startLocationUpdates;
    public long minimumInterval;
    public float displacement;
    public final LocationService locationService;
    public final MapboxLocationObserver observer;
    public DeviceLocationProvider deviceProvider;

    public final void requestDeviceProvider()
    {
        // The provider is cleared first, so a failed request leaves it null and a later
        // registerObserver adds nothing.
        deviceProvider = null;
        IntervalSettings intervalSettings = new IntervalSettings
                .Builder()
                .interval(startLocationUpdates)
                .minimumInterval(minimumInterval)
                .build();

        // Combines the interval settings, the Mapbox form of the priority and the displacement.
        // The -1 defaults reach the builder unchanged unless a caller replaces them.
        LocationProviderRequest locationProviderRequestExtrasHigh = new LocationProviderRequest
                .Builder()
                .interval(intervalSettings)
                .accuracy(buildLocationRequest.getMapboxLocationPriority())
                .displacement(displacement)
                .build();

        Expected<LocationError, DeviceLocationProvider> result = locationService.getDeviceLocationProvider(locationProviderRequestExtrasHigh);
        // A LocationError result is dropped without being reported.
        if (result.isValue()) {
            deviceProvider = result.getValue();
        }

    }

    public final void registerObserver() {

        // Both location permission and a provider are needed; otherwise the call returns without
        // registering.
        if (LocationPermissionHelper.hasLocationPermissions(EasyhuntApp.appContext)) {
            if (deviceProvider != null) {
                deviceProvider.addLocationObserver(observer);
            }
        }

    }


    public LocationRequester(LocationListener locationListener) {
        this.buildLocationRequest = LocationPriority.HIGH_ACCURACY;
        this.startLocationUpdates = 10000L;
        this.minimumInterval = -1L;
        this.displacement = -1.0F;
        this.locationService = LocationServiceFactory.getOrCreate();
        this.observer = new MapboxLocationObserver(this);
        int runMode = EasyhuntApp.timeoutMillis;
        Context context = (Context) AppComponent.getInstance().contextProvider.get();

        this.locationListener = locationListener;
    }

}
