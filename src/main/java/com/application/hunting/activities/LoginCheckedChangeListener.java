/*
 * Passes each change of the compound button's checked state, unchanged, to the login activity's
 * hunt-mode handler.
 */
package com.application.hunting.activities;

import android.widget.CompoundButton;

public final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;

    public LoginCheckedChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean on) {
        activity.onHuntModeToggled(on);
    }
}
