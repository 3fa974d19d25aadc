/*
 * When a tracker restart request succeeds, shows the restart_tracker_message snackbar over
 * fragment.activity. No onError is defined here, so errors are handled only as BaseCallback
 * provides.
 */
package com.application.hunting.utils;

import com.application.hunting.R;

import network.BaseCallback;

import snackbar.SnackbarHelper;

/**
 * Shows the restart tracker message once the request succeeds
 */

public final class RestartTrackerCallback extends BaseCallback<Void> {
    public final TrackerMapController fragment;
    
    public RestartTrackerCallback(TrackerMapController fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Void result) {
        SnackbarBuilder snackbar = SnackbarHelper.make(fragment.activity);
        snackbar.setTextRes(R.string.restart_tracker_message);
        snackbar.show();
    }

}
