/*
 * Handles the positive answer of the logout dialog. It walks from the dialog's context to the host
 * activity and its fragment manager. It finds the LogoutDialog under the tag "g3.a" that
 * LogoutDialogHelper shows it with. It optionally clears stored login data, then calls the sync
 * manager's logout.
 */
package com.application.hunting.common.ui.dialogs.helpers;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.work.ContextUtils;

import app.dialogs.LogoutDialog;

import app.ui.dialogs.DialogAnswerAdapter;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.PreferenceRemover;
import com.application.hunting.AppPreferences;
import com.application.hunting.SecurePreferences;

import java.io.Serializable;

class LogoutDialogHelper$LogoutDialogCallbacks extends DialogAnswerAdapter implements Serializable {

	@Override
	public void onPositiveAnswer(AlertDialog dialogInterface) {
		// Each lookup stops silently on null. If the activity, manager or fragment is missing,
		// nothing is cleared and logout is not called.
		FragmentActivity mainContext = ContextUtils.findFragmentActivity(dialogInterface.getContext());
		if (mainContext != null) {
			FragmentManager fragmentManager = mainContext.getSupportFragmentManager();
			if (fragmentManager != null) {
				// This tag must stay identical to the one LogoutDialogHelper.showLogoutDialog
				// uses.
				LogoutDialog loagoutDialog = (LogoutDialog) fragmentManager.findFragmentByTag("g3.a");
				if (loagoutDialog != null) {
					boolean rememberMeChecked = ((CompoundButton) loagoutDialog.rootView.findViewById(R.id.forget_me_switch)).isChecked();
					// Only a checked forget_me_switch removes the login method, username, password
					// and guest-code preference.
					if (rememberMeChecked) {
                        PreferenceRemover.removeValue(AppPreferences.prefs, "loginMethodPref");
                        SecurePreferences.instance.removeValue("USERNAME");
                        SecurePreferences.instance.removeValue("PASSWORD");
                        PreferenceRemover.removeValue(AppPreferences.prefs, "loginWithGuestCodePref");
					}
					// Runs whether or not the switch was checked, and always after any removals
					// above.
					EasyhuntApp.syncManager.logout(true, null);
				}
			}
		}
	}

}
