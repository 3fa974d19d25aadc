package com.application.hunting.activities;

import android.content.DialogInterface;

/** Dialog callback to dismiss a dialog. */
public final class CloseDialogListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// dismiss() does not fire the cancel listener, unlike CancelDialogListener.
		dialog.dismiss();
	}
}
