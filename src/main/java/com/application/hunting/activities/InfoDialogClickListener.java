/*
 * Shows a new help dialog on the login screen under the tag fragment_info_dialog each time the
 * attached view is clicked.
 */
package com.application.hunting.activities;

import android.view.View;

import app.ui.dialogs.HelpDialogFragment;

public final class InfoDialogClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public InfoDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new HelpDialogFragment().show(activity.getSupportFragmentManager(), "fragment_info_dialog");
    }
}
