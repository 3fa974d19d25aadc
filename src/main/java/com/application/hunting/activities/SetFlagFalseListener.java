/*
 * Dialog button listener that queues a request sending false to the server, then continues login
 * with the held response and dismisses the dialog.
 */
package com.application.hunting.activities;

import android.content.DialogInterface;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.FlagStringCall;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

/** Sends the false flag to the server, then continues the login. */
public final class SetFlagFalseListener implements DialogInterface.OnClickListener {
	public final UsernameAndPasswordLogin$Response response;
	public final LoginActivity loginActivity;

	public SetFlagFalseListener(LoginActivity activity,
	                            UsernameAndPasswordLogin$Response loginResponse) {
		loginActivity = activity;
		response = loginResponse;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ApiClient client = EasyhuntApp.syncManager;
		
		Boolean payload = Boolean.FALSE;
		// The request task is made with no inner callback, so the reply is not acted on here.
		ConsumerErrorHandlingCallback requestCallback = client.createRequestTask(null, true);
		FlagStringCall request = new FlagStringCall(client, payload);
		
		RequestUtilsKt.enqueueCall(request, requestCallback, null);

		// Login continues right after queueing, without waiting for the flag request to finish.
		loginActivity.onLoginSuccess(response);

		// The dialog is dismissed last, after the activity has started continuing the login.
		dialog.dismiss();
	}
}
