/*
 * Refreshes the login button's state after every edit of the watched text; the before and during
 * callbacks stay empty.
 */
package com.application.hunting.activities;

import android.text.Editable;
import android.text.TextWatcher;

public final class LoginTextWatcher2 implements TextWatcher {

    public final LoginActivity activity;

    public LoginTextWatcher2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs once the Editable holds the new text, so the button state reflects the finished
        // edit.
        LoginActivity.updateLoginButtonState(activity);
    }
}
