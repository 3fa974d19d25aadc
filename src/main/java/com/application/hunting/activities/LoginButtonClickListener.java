/*
 * Runs the login activity's login routine when clicked; the editor action listener calls this same
 * routine on Enter or Done.
 */
package com.application.hunting.activities;

import android.view.View;

public final class LoginButtonClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.performLogin(activity);
    }
}
