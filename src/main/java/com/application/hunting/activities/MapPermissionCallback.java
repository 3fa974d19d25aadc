/*
 * Handles the background location permission result. Granting or accepting starts hunting.
 * Granting and denying both clear the first-request flag, which accepting leaves as it is.
 */
package com.application.hunting.activities;

import com.application.hunting.AppPreferences;
import com.application.hunting.timers.SendPositionToServerService;

import app.loader.ImageHelper;
import app.permissions.BackgroundLocationPermissionHelper;

public final class MapPermissionCallback extends BackgroundLocationPermissionHelper {

    @Override
    public final void onGranted() {
        AppPreferences.setBooleanPref("firstBgLocationPermRequestPref", false);
        MapActivity.startHunting();
    }

    @Override
    public final void onDenied() {
        AppPreferences.setBooleanPref("firstBgLocationPermRequestPref", false);
        // Denial also records hunting as not started.
        AppPreferences.setBooleanPref("huntingStartedPref", false);
        // Only while the position service runs: a refresh is queued and the service is marked as
        // not allowed to run. The service state is updated after that flag is written.
        if (SendPositionToServerService.running) {
            ImageHelper.enqueueRefresh();
            AppPreferences.getPreferences().edit().putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
            SendPositionToServerService.updateServiceState();
        }
    }

    @Override
    public final void onAccepted() {
        MapActivity.startHunting();
    }
}
