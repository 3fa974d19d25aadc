/*
 * Login callbacks for the login activity: a successful response is handed to the activity's static
 * handler before the loading indicator is hidden, and a pending login shows the text input layout.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

/** Callback to process an asynchronous request payload. */
public final class LoginResponseCallback extends LoginCallbacks {
	public final LoginActivity loginActivity;
	
	public LoginResponseCallback(LoginActivity activity) {
		super(activity);
		this.loginActivity = activity;
	}
	
	@Override
	public final void onLoginSucceeded(UsernameAndPasswordLogin$Response responsePayload) {
		LoginActivity.handleLoginResponse(loginActivity, responsePayload);
		loginActivity.hideLoading();
	}
	
	@Override
	public final void onLoginPending() {
		// This only makes the input visible; the loading state is left as it is.
		loginActivity.binding.textInputLayout.root.setVisibility(View.VISIBLE);
	}
} // end class LoginResponseCallback
