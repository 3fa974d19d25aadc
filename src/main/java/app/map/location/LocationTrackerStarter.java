/*
 * Creates the LocationRequester once, on the first start call, set to high accuracy with a 5 m
 * displacement, the app's short delay as interval and one second as minimum interval. It then
 * requests the device provider. Later calls do nothing, and the observer is not registered here.
 */
package app.map.location;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.map.location.LocationPriority;

import app.tracking.LocationSubscriber;
import app.tracking.StyleLoadedListener;

public final class LocationTrackerStarter {
    public LocationRequester locationService;

    public final void start() {
        if(locationService == null){
            long shortDelay = EasyhuntApp.shortDelayMillis;

            LocationSubscriber locationListener = new LocationSubscriber();
            LocationPriority locationPriority = LocationPriority.HIGH_ACCURACY;
            StyleLoadedListener locationSink = new StyleLoadedListener();
            long oneSecond = EasyhuntApp.oneSecondMillis;

            LocationRequester service = new LocationRequester(locationListener);

            service.locationSink = locationSink;
            service.startLocationUpdates = shortDelay;
            service.displacement = 5f;
            service.buildLocationRequest = locationPriority;
            service.minimumInterval = oneSecond;
            // lastTimestamp is compared against monotonic timestamps in nanoseconds. For example,
            // 1000 ms becomes 1,000,000,000, so fixes closer together than one second are skipped.
            service.observer.lastTimestamp = ((long)((int)oneSecond) * 1000000L);
            service.requestDeviceProvider();
            locationService = service;
        }
    }

}
