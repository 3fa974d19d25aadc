/*
 * Empties the first edit text of the login screen each time the watched view gains focus; losing
 * focus changes nothing.
 */
package com.application.hunting.activities;

import android.view.View;

public final class LoginFocusListener implements View.OnFocusChangeListener {

    public final LoginActivity activity;

    public LoginFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.binding.firstEditText.setText("");
        }
    }
}
