/*
 * Reacts to the result of a location permission request on the map screen. Each outcome first
 * refreshes the position-sending service state and, for premium users, the hunting mode menu item.
 * Granting flags a pending dialog and resets the start-hunting warning. Denial clears the dialog
 * tags and shows that warning. Acceptance detaches the location observer.
 */
package com.application.hunting.activities;

import com.application.hunting.AppPreferences;
import com.application.hunting.timers.SendPositionToServerService;
import com.mapbox.common.location.LocationProvider;

import app.map.location.LocationRequester;
import app.permissions.LocationPermissionHelper;

public final class MapLifecycleCallback extends LocationPermissionHelper {

    public final MapActivity activity2;

    /**
     * activity2 is the activity read and changed in the callbacks; activity goes into the field
     * inherited from the base helper.
     */
    public MapLifecycleCallback(MapActivity activity2, MapActivity activity) {
        this.activity2 = activity2;
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SendPositionToServerService.updateServiceState();

        if (AppPreferences.isUserPremium()) {
            activity2.updateHuntingModeItem();
        }

        activity2.pendingDialogShow = true;
        activity2.startHuntingWarningShown = false;

        // The observer is registered only when the position service is disabled or not running,
        // and only if a location service exists.
        if (!SendPositionToServerService.ENABLED || !SendPositionToServerService.running)
            if (activity2.locationManager.locationService != null)
                activity2.locationManager.locationService.registerObserver();
    }

    @Override
    public final void onDenied() {
        SendPositionToServerService.updateServiceState();

        if (AppPreferences.isUserPremium()) {
            activity2.updateHuntingModeItem();
        }

        activity2.dialogTagHolder.clear();
        activity2.showStartHuntingWarning();
    }

    @Override
    public final void onAccepted() {
        SendPositionToServerService.updateServiceState();

        if (AppPreferences.isUserPremium()) {
            activity2.updateHuntingModeItem();
        }

        LocationRequester requester = activity2.locationManager.locationService;
        // If the requester or its device provider is null, no observer is removed.
        if (requester != null) {
            LocationProvider locationProvider = requester.deviceProvider;
            if (locationProvider != null) {
                locationProvider.removeLocationObserver(requester.observer);
            }
        }
    }
}
