/*
 * Handles the reply to a feed user request: an error goes to the error reporter with the feed
 * activity as context, and a user who auto-approves followers stops the shared static location
 * poll.
 */
package com.application.hunting.activities;

import app.hunting.background.LocationTimers;
import network.ResponseCallback;
import app.errors.ErrorReporter;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;

public final class FeedUserApprovalCallback implements ResponseCallback {
	public final FeedActivity feedActivity;
	
	public FeedUserApprovalCallback(FeedActivity feedActivity) {
		this.feedActivity = feedActivity;
	}
	
	@Override
	public final void onError(EHAPIError errorEvent) {
		ErrorReporter.report(errorEvent, feedActivity, false);
	}
	
	@Override
	public final void onSuccess(Object payload) {
		if (((EHFeedUser) payload).getAutoApproveFollowers()) {
			// Setting the shared handler to null after removing its pending task makes a later
			// success skip this block.
			if (LocationTimers.pollHandler != null) {
				LocationTimers.pollHandler.removeCallbacks(LocationTimers.pollTask);
				LocationTimers.pollHandler = null;
			}
		}
	}
}
