package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleFragmentDialog;

/** Listener for the support button click. */
public final class SupportButtonListener implements View.OnClickListener {
	public final LoginActivity loginActivity;
	
	/** Constructs the listener to the click of the support button of the application.
	 * @param activity - the parent activity of the button
	 */
	public SupportButtonListener(LoginActivity activity) {
		loginActivity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		LoginActivity loginActivity = this.loginActivity;
		FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
		// At most one support dialog at a time: a click is ignored while a fragment with this tag
		// is still in the fragment manager.
		if (fragmentManager.findFragmentByTag(LoginActivity.supportDialogTag) == null) {
			// The dialog is added under the same tag the check above looks up, so the next click
			// finds it.
			SimpleFragmentDialog.newInstance(new DefaultFragmentBuilder(), loginActivity.getString(R.string.menu_support))
					.show(loginActivity.getSupportFragmentManager(), LoginActivity.supportDialogTag);
		}
	}
} // end class SupportButtonListener
