package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ObjectPayloadCall;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.utils.FollowStateCallback;

import app.ui.dialogs.DialogAnswerAdapter;

/** Sends the request for a feed user after the dialog was confirmed. */
public final class FeedUserDeleteConfirm extends DialogAnswerAdapter {
	public final FeedActivity feedActivity;
	public final EHFeedUser user;
	
	/**
	 * Create a listener for the confirm dialog for this user.
	 * @param feedActivity - the activity showing the dialog.
	 * @param user - user the request is sent for after the dialog is confirmed.
	 */
	public FeedUserDeleteConfirm(FeedActivity feedActivity, EHFeedUser user) {
		this.feedActivity = feedActivity;
		this.user = user;
	}
	
	@Override
	public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
		// The overlay is hidden before the request is enqueued, so it closes regardless of the
		// request's outcome.
		feedActivity.hideLoading();
		
		long userId = user.getId();
		ApiClient client = EasyhuntApp.syncManager;
		
		// The same follow callback, keyed by the user id, goes to both the request task and
		// enqueueCall.
		FollowStateCallback followCallback = new FollowStateCallback(userId);
		ConsumerErrorHandlingCallback requestCallback = client.createRequestTask(followCallback,
		                                                                         true);
		// The request carries only the user id.
		ObjectPayloadCall userRequest = new ObjectPayloadCall(client, userId);
		RequestUtilsKt.enqueueCall(userRequest, requestCallback, followCallback);
	}
} // end class FeedUserDeleteConfirm
