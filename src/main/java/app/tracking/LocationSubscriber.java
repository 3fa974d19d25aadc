package app.tracking;

import android.location.Location;
import android.location.LocationListener;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.LocationChangedEvent;

import app.map3.MapConstants;

/**
 * Receives the device's location fixes. Each fix is kept as the last known location, unless a
 * newer one is already stored, and a LocationChangedEvent is posted so the map redraws what
 * depends on the position.
 */
public final class LocationSubscriber implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
        MapConstants.styleHelper.updateLocation(location);
        EasyhuntApp.eventBus.post(new LocationChangedEvent());
    }
}
