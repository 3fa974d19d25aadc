/*
 * Handles the reply to a feed-user request on the feed screen. Both outcomes first clear the
 * loading indicator. A received user is wrapped in a UserCell and posted on the app event bus. A
 * failure shows the API error message in an error snackbar.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.utils.SnackbarBuilder;

import snackbar.SnackbarHelper;
import network.ResponseCallback;
import app.holder.UserCell;

public final class FeedUserCallback implements ResponseCallback<EHFeedUser> {

    public final FeedActivity activity;

    public FeedUserCallback(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(EHFeedUser feedUser) {
        activity.hideLoading();

        // A null user ends the call here after loading is hidden, so no cell is posted.
        if (feedUser == null) return;
        UserCell cell = new UserCell();
        cell.user = feedUser;
        EasyhuntApp.eventBus.post(cell);
    }

    @Override
    public final void onError(EHAPIError error) {
        activity.hideLoading();
        SnackbarBuilder snackbar = SnackbarHelper.make(activity);
        snackbar.text = error.getErrorMessage();
        snackbar.showError();
    }
}
