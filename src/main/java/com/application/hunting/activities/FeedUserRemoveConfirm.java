package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SendJsonCallable;
import com.application.hunting.utils.EventPostingCallback;

import app.ui.dialogs.DialogAnswerAdapter;

/** Sends the removal request for a feed user after the dialog was confirmed. */
public final class FeedUserRemoveConfirm extends DialogAnswerAdapter {
	public final FeedActivity feedActivity;
	public final EHFeedUser user;
	
	/**
	 * Create a listener for the confirm dialog for this user.
	 * @param feedActivity - the activity showing the dialog.
	 * @param user - user the request is sent for after the dialog is confirmed.
	 */
	public FeedUserRemoveConfirm(FeedActivity feedActivity, EHFeedUser user) {
		this.feedActivity = feedActivity;
		this.user = user;
	}
	
	@Override
	public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
		// The overlay is hidden before the request is enqueued, so it closes regardless of the
		// request's outcome.
		feedActivity.hideLoading();
		
		ApiClient client = EasyhuntApp.syncManager;
		
		long payload = user.getId();
		// The callback is keyed by the user id and is passed to both the task wrapper and
		// enqueueCall.
		EventPostingCallback requestCallback = new EventPostingCallback(payload);
		ConsumerErrorHandlingCallback requestTask = client.createRequestTask(requestCallback, true);
		
		SendJsonCallable request = new SendJsonCallable(client, payload, 0);
		RequestUtilsKt.enqueueCall(request, requestTask, requestCallback);
	}
} // end class FeedUserRemoveConfirm
