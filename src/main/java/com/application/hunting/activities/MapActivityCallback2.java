package com.application.hunting.activities;

import com.mapbox.common.location.LocationProvider;
import com.mapbox.maps.PlaybackFinished;

import kotlin.jvm.functions.Function0;
import app.map.location.LocationRequester;
import io.reactivex.functions.Consumer;

/**
 * accept needs target to be a MapActivity and run needs a Function0. A wrong type throws on
 * cast, and a null value throws on unboxing.
 */
public final class MapActivityCallback2 implements Consumer, PlaybackFinished {
    public final Object target;

    public MapActivityCallback2(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object p0) {
        MapActivity activity = (MapActivity) this.target;
        // false starts location updates and true removes the observer from the device provider.
        // Each step is skipped when the requester or provider is null.
        if (!(Boolean) p0) {
            LocationRequester requester = activity.locationManager.locationService;
            if (requester != null) {
                requester.registerObserver();
            }
        } else {
            LocationRequester requester = activity.locationManager.locationService;
            if (requester != null) {
                LocationProvider provider = requester.deviceProvider;
                if (provider != null) {
                    provider.removeLocationObserver(requester.observer);
                }
            }
        }
    }

    @Override
    public void run() {
        // Playback finished: the recorder's completion callback is run.
        ((Function0) target).invoke();
    }
}
