/*
 * Handles the result of a bark-indicator change request. A failure shows an error snackbar in the
 * controller's activity, and a success posts BarkIndicatorChangedEvent on the app event bus for
 * its subscribers.
 */
package com.application.hunting.utils;

import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;
import events.BarkIndicatorChangedEvent;
import app.injection.AppComponent;
import snackbar.SnackbarHelper;

public final class BarkIndicatorCallback extends BaseCallback {
    /**
     * Only its activity is used here, as the host for the error snackbar.
     */
    public final TrackerMapController controller;

    public BarkIndicatorCallback(TrackerMapController controller) {
        super(null);

        this.controller = controller;
    }

    @Override
    public final void onError(EHAPIError error) {
        SnackbarBuilder snackbar = SnackbarHelper.make(controller.activity);
        snackbar.setTextRes(R.string.error_bark_indicator_changing_text);
        snackbar.showError();
    }

    @Override
    public final void onSuccess(Object response) {
        AppComponent.getInstance()
                .getEventBus()
                .post(new BarkIndicatorChangedEvent());
    }
}
