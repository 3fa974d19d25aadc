/*
 * Handles the result of a dog-track color change request. A failure shows an error snackbar in the
 * controller's activity, and a success posts DogTrackColorChangedEvent on the app event bus for
 * its subscribers.
 */
package com.application.hunting.utils;

import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;
import app.injection.AppComponent;
import snackbar.SnackbarHelper;
import trackevents.DogTrackColorChangedEvent;

public final class DogTrackColorCallback extends BaseCallback {
    /**
     * Only its activity is used here, as the host for the error snackbar.
     */
    public final TrackerMapController controller;

    public DogTrackColorCallback(TrackerMapController controller) {
        super(null);

        this.controller = controller;
    }

    @Override
    public final void onError(EHAPIError error) {
        SnackbarBuilder snackbar = SnackbarHelper.make(controller.activity);
        snackbar.setTextRes(R.string.error_dog_track_color_changing_message);
        snackbar.showError();
    }

    @Override
    public final void onSuccess(Object response) {
        AppComponent.getInstance()
                .getEventBus()
                .post(new DogTrackColorChangedEvent());
    }
}
