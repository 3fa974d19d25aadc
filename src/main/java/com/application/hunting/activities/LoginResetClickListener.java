package com.application.hunting.activities;

import android.view.View;

import refetch.FetchAgainEvent;

import com.application.hunting.EasyhuntApp;

/** Hides the banner views and posts an event about it. */
public final class LoginResetClickListener implements View.OnClickListener {
	public final LoginActivity loginActivity;
	
	/** Constructor of the click listener that hides the banner views.
	 * @param activity - activity with the views to hide.
	 */
	public LoginResetClickListener(LoginActivity activity) {
		loginActivity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		LoginActivity loginActivity = this.loginActivity;

		// The translation-failed banner is hidden.
		loginActivity.binding.contentPanel.setVisibility(View.GONE);

		// The event is posted only after the banner is hidden.
		EasyhuntApp.eventBus.post(new FetchAgainEvent());
	} // end method onClick
} // end class LoginResetClickListener
