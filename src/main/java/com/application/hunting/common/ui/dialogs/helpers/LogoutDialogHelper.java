/*
 * Shows the logout confirmation dialog, keeping at most one attached copy. It gets the fragment
 * manager of the activity and looks for an existing LogoutDialog under tag "g3.a". Only when none
 * exists does it build one with the localized message and OK/Cancel titles and set FORGET_ME to
 * false. It then attaches LogoutDialogHelper$LogoutDialogCallbacks, which react to the positive
 * answer, and shows the dialog under the same tag.
 */
package com.application.hunting.common.ui.dialogs.helpers;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.work.ContextUtils;
import androidx.work.DialogUtils;

import app.dialogs.LogoutDialog;
import app.injection.AppComponent;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public abstract class LogoutDialogHelper {

    public static void showLogoutDialog(AppCompatActivity activity) {
        FragmentActivity baseActivity = ContextUtils.findFragmentActivity(activity);
        if (baseActivity != null) {
            FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
            // Showing after the state is saved would make the fragment transaction throw
            // IllegalStateException, so the call is skipped then.
            if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                LogoutDialog logoutDialog = (LogoutDialog) fragmentManager.findFragmentByTag("g3.a");
                // An added dialog is left alone, preventing a second copy. A dialog that was found
                // but is not added is shown again as is, without being rebuilt.
                if (!DialogUtils.isAdded(logoutDialog)) {
                    if (logoutDialog == null) {
                        int maxNotActiveIntervalInSeconds = EasyhuntApp.timeoutMillis;
                        Context context = AppComponent.getInstance().getContext();
                        String message = context.getString(R.string.text_turn_off_app);
                        LogoutDialogHelper$LogoutDialogCallbacks dialogAnswerAdapter = new LogoutDialogHelper$LogoutDialogCallbacks();

                        String okButtonTitle = context.getString(R.string.ok_button);
                        String cancelButtonTitle = context.getString(R.string.cancel_button);
                        logoutDialog = new LogoutDialog();
                        // The -1 and empty string are passed to SimpleDialog.createArgs unchanged.
                        Bundle args = SimpleDialog.createArgs(message, -1, "", okButtonTitle, cancelButtonTitle);
                        args.putBoolean("FORGET_ME", false);
                        logoutDialog.setArguments(args);
                        logoutDialog.setCallbacks(dialogAnswerAdapter);
                    }
                    // The callbacks look the dialog up by this tag, so the two must match.
                    logoutDialog.show(fragmentManager, "g3.a");

                }
            }
        }
    }
}
