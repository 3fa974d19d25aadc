/*
 * Handles a successful tracker shutdown. It posts a FlaggedError event if the tracker is the
 * selected one, shows a snackbar and reloads the tracker from the database.
 */
package com.application.hunting.utils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHTracker;

import network.BaseCallback;
import app.database.HuntingDb;
import app.ui.dialogs.FlaggedError;
import snackbar.SnackbarHelper;

public final class TrackerShutdownCallback extends BaseCallback {
    public final TrackerMapController controller;
    public final String trackerId;

    public TrackerShutdownCallback(TrackerMapController controller, String trackerId) {
        super(null);

        this.controller = controller;
        this.trackerId = trackerId;
    }

    @Override
    public final void onSuccess(Object response) {
        // Matches on the controller's selected device id only, so shutting down an unselected
        // tracker posts no event.
        if (trackerId.equals(controller.selectedDeviceId)) {
            EasyhuntApp.eventBus.post(new FlaggedError(trackerId, false));
        }

        SnackbarBuilder snackbar = SnackbarHelper.make(controller.activity);
        snackbar.setTextRes(R.string.shutdown_tracker_message);
        snackbar.show();
        // Reloading the tracker lets its stored state catch up with the shutdown; it is skipped
        // when no item has this id.
        EHTracker tracker = controller.findTrackerByDeviceId(trackerId) != null
                ? controller.findTrackerByDeviceId(trackerId).dog.getTracker() : null;
        if (tracker != null) {
            HuntingDb.openSession().getEHTrackerDao().refresh(tracker);
        }
    }
}
