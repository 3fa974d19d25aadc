/*
 * Handles the result of a like request for one feed entry. On success it posts an IdHolder
 * carrying that entry's id on the app event bus. On failure it shows the API error's message in an
 * error snackbar on the activity.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.utils.SnackbarBuilder;

import app.calendar.model.IdHolder;
import network.ResponseCallback;
import snackbar.SnackbarHelper;

/**
 * The like is stored: the feeds fetch the entry again, with its new likes, through IdHolder.
 */
public final class FeedLikeCallback implements ResponseCallback<Object> {

    public final FeedActivity activity;
    public final long feedId;

    public FeedLikeCallback(FeedActivity activity, long feedId) {
        this.activity = activity;
        this.feedId = feedId;
    }

    @Override
    public final void onSuccess(Object result) {
        // The holder carries only the entry's id, which is all the bus subscribers get.
        IdHolder holder = new IdHolder();
        holder.id = feedId;
        EasyhuntApp.eventBus.post(holder);
    }

    @Override
    public final void onError(EHAPIError error) {
        // The snackbar is attached to the activity passed in when the callback was made.
        SnackbarBuilder snackbar = SnackbarHelper.make(activity);
        snackbar.text = error.getErrorMessage();
        snackbar.showError();
    }
}
