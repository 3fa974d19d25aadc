package com.application.hunting.activities;

import android.content.DialogInterface;

/** Callback for the action of the dismiss dialog. */
public final class DismissOnlyListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dismisses without checking which button was pressed.
		dialog.dismiss();
	} // end method onclick
} // end class dismissonlylistener
