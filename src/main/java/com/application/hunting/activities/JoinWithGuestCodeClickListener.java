/*
 * Warns a user on the login screen before joining with a guest code. The click hides the keyboard,
 * then shows a SimpleDialog with continue and close buttons whose answers go to
 * JoinWithGuestCodeWarningCallbacks(0).
 */
package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

import app.ui.util.AppUtils;

public final class JoinWithGuestCodeClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public JoinWithGuestCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.hideKeyboardFromActivity(activity);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // No dialog is shown when the fragment manager is null or its isStateSaved() check returns true.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            // The tag joins the SimpleDialog class name with a purpose suffix, so
            // findFragmentByTag finds this warning and no other SimpleDialog.
            String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":JoinWithGuestCodeWarning");
            // A dialog found under this tag is shown again instead of a new one, so at most one
            // warning is built per tag.
            SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
            // Reuses a dialog restored under the same tag unless it is already showing
            if (!androidx.work.DialogUtils.isAdded(dialog)) {
                (dialog == null
                        ? SimpleDialog.newWithButtons(activity.getString(R.string.questionbox_if_new_user_title),
                        activity.getString(R.string.questionbox_if_new_user_message), activity.getString(R.string.continue_button),
                        activity.getString(R.string.close_button), -1, new LoginActivity.JoinWithGuestCodeWarningCallbacks(0))
                        : dialog).show(fragmentManager, tag);
            }
        }
    }
}
