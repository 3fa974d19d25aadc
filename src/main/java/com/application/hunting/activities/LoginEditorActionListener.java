/*
 * Starts login from the keyboard when either an Enter key event or the IME Done action arrives.
 */
package com.application.hunting.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for IME actions, so it is checked before its key code is read.
        if (((event != null) && ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) || (actionId == EditorInfo.IME_ACTION_DONE))
            LoginActivity.performLogin(activity);
        // Returning false leaves the action unconsumed, so the editor's own handling still runs.
        return false;
    }
}
