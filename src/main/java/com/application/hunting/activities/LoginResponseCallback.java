package com.application.hunting.activities;

import android.view.View;
import android.widget.RelativeLayout;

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
		// The response is handled before the loading view is hidden.
		LoginActivity.handleLoginResponse(loginActivity, responsePayload);
		loginActivity.hideLoading();
	}
	
	/**
	 * The container is cast to RelativeLayout, so the layout must keep that type or the cast
	 * fails.
	 */
	@Override
	public final void onLoginPending() {
		((RelativeLayout) loginActivity.binding.textInputLayout.c).setVisibility(View.VISIBLE);
	}
} // end class LoginResponseCallback
