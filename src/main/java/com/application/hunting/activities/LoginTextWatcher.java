/*
 * Re-evaluates the login button state after every edit of a login input; the before and during
 * hooks are left empty.
 */
package com.application.hunting.activities;

import android.text.Editable;
import android.text.TextWatcher;

/** Watcher for the text changes of the login inputs. */
public final class LoginTextWatcher implements TextWatcher {
	public final LoginActivity loginActivity;
	
	public LoginTextWatcher(LoginActivity activity) {
		loginActivity = activity;
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		LoginActivity loginActivity = this.loginActivity;
		// Only the final text matters, so the check runs once per change, after the edit has been
		// applied.
		LoginActivity.updateLoginButtonState(loginActivity);
	}
} // end class LoginTextWatcher
