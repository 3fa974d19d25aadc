/*
 * Handles the result of a request for one entry id: a failure is reported through ErrorReporter
 * against the FeedActivity, and a success chains a member-details fetch for the same id.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import network.ResponseCallback;
import app.errors.ErrorReporter;

public final class FeedLoadCallback implements ResponseCallback {
    public final FeedActivity activity;
    public final long entryId;

    public FeedLoadCallback(FeedActivity activity, long entryId) {
        this.activity = activity;
        this.entryId = entryId;
    }

    @Override
    public final void onError(EHAPIError error) {
        ErrorReporter.report(error, activity, false);
        error.getMessage();
    }

    @Override
    public final void onSuccess(Object p0) {
        // The response value is not read; only the stored entryId drives the next request, and
        // FeedPagingCallback receives this object.
        EasyhuntApp.syncManager.fetchMemberDetails(this.entryId, new FeedPagingCallback(this));
    }
}
