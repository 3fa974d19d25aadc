/*
 * Once a request finishes, shows the held report info fragment in the feed activity; failure and
 * success take the same path, and neither the error nor the payload is read.
 */
package com.application.hunting.activities;

import network.ResponseCallback;
import app.velvodex.ui.ReportInfoFragment;

import com.application.hunting.network.error.EHAPIError;

public final class FeedRequestCallback implements ResponseCallback {
	public final FeedActivity feedActivity;
	public final ReportInfoFragment pendingRequest;
	
	public FeedRequestCallback(FeedActivity feedActivity, ReportInfoFragment pendingRequest) {
		this.feedActivity = feedActivity;
		this.pendingRequest = pendingRequest;
	}
	
	@Override
	public final void onError(EHAPIError errorEvent) {
		// The same tag and flag are passed on success, so both outcomes look alike to the user.
		feedActivity.showFragment(pendingRequest, "i6.r", true);
	}
	
	@Override
	public final void onSuccess(Object payload) {
		feedActivity.showFragment(pendingRequest, "i6.r", true);
	}
}
