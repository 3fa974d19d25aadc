/*
 * Handles a successful tracker-settings change. It shows a confirmation snackbar, reloads the
 * matching tracker from the database and recomputes the map's refresh interval.
 */
package com.application.hunting.utils;

import com.application.hunting.R;
import com.application.hunting.dao.EHTracker;

import network.BaseCallback;
import app.database.HuntingDb;
import snackbar.SnackbarHelper;

public final class TrackerSettingsCallback extends BaseCallback {
    public final TrackerMapController controller;
    public final String trackerId;

    public TrackerSettingsCallback(TrackerMapController controller, String trackerId) {
        super(null);

        this.controller = controller;
        this.trackerId = trackerId;
    }

    @Override
    public final void onSuccess(Object response) {
        SnackbarBuilder snackbar = SnackbarHelper.make(controller.activity);
        snackbar.setTextRes(R.string.change_tracker_settings_message);
        snackbar.show();

        // The tracker is null when no item has this device id, and then the database refresh is
        // skipped.
        EHTracker tracker = controller.findTrackerByDeviceId(trackerId) != null
                ? controller.findTrackerByDeviceId(trackerId).dog.getTracker() : null;
        if (tracker != null) {
            HuntingDb.openSession().getEHTrackerDao().refresh(tracker);
        }

        // This must run after the refresh, so the new interval uses the tracker's reloaded update
        // frequency.
        controller.updateRefreshInterval();
    }
}
