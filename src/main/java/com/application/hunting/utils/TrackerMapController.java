/*
 * Holds the tracker map's state: the layer listing dog items, the activity that callbacks use for
 * snackbars, the selected device and its points. Lookup, selection and refresh-interval updates
 * all read trackerManager.source.items, so trackerManager must be set before any of them runs.
 */
package com.application.hunting.utils;

import androidx.fragment.app.FragmentActivity;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHTracker;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;

import java.util.Iterator;
import java.util.List;

import app.map.layer.DogLayer;
import app.map.markers.DogMapItem;

public final class TrackerMapController {
    public DogLayer trackerManager;
    public FragmentActivity activity;
    public String selectedDeviceId;
    public Point selectedPoint;
    public Point lastPoint;

    public final boolean hasSelectedTracker() {
        return selectedDeviceId != null;
    }

    /**
     * Searches the list in order and returns the first item whose dog has this device id; a null
     * list or a null id gives null.
     */
    public final DogMapItem findTrackerByDeviceId(String deviceId) {
        List trackers = trackerManager.source.items;
        if (trackers != null && deviceId != null) {
            Iterator iterator = trackers.iterator();
            while (iterator.hasNext()) {
                DogMapItem item = (DogMapItem) iterator.next();
                if (deviceId.equals(item.dog.getDeviceId())) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Uses the smallest positive update frequency among trackers that are turned on, in seconds,
     * turned into milliseconds and capped at 30 s. For example, frequencies of 5 and 12 give 5000
     * ms. No running tracker, or a value of 45, gives 30000.
     */
    public final void updateRefreshInterval() {
        List trackers = trackerManager.source.items;
        float frequency = 0.0F;
        if (trackers != null) {
            Iterator iterator = trackers.iterator();
            while (iterator.hasNext()) {
                DogMapItem item = (DogMapItem) iterator.next();
                EHTracker tracker = item.dog.getTracker();
                if (tracker != null && tracker.isTrackerTurnedOn()) {
                    float trackerFrequency = tracker.getUpdateFrequency();
                    if (trackerFrequency > 0) {
                        if (frequency == 0 || frequency > trackerFrequency) {
                            frequency = trackerFrequency;
                        }
                    }
                }
            }
        }
        int refreshInterval = Math.round(frequency * 1_000);
        if (refreshInterval > 0 && refreshInterval < 30_000) {
            EasyhuntApp.timeoutMillis = refreshInterval;
        } else {
            EasyhuntApp.timeoutMillis = 30_000;
        }
    }

    /**
     * The selected id is kept even when no item matches it; selectedPoint is then null. lastPoint
     * is cleared on every selection.
     */
    public final void selectTracker(String deviceId) {
        selectedDeviceId = deviceId;
        DogMapItem tracker = deviceId != null ? findTrackerByDeviceId(deviceId) : null;
        selectedPoint = tracker != null ? Point.fromLngLat(tracker.storedLongitude, tracker.storedLatitude) : null;

        lastPoint = null;
    }

    // these gestures stay enabled only while no tracker is selected
    public final void updateGestures(GesturesPlugin gestures) {
        boolean enabled = !hasSelectedTracker();
        gestures.setPinchScrollEnabled(enabled);
        enabled = !hasSelectedTracker();
        gestures.setScrollEnabled(enabled);
    }
}
