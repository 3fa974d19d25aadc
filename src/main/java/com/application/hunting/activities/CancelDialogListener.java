package com.application.hunting.activities;

import android.content.DialogInterface;

/** Dialog callback to cancel a dialog. */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// cancel() rather than dismiss(), so the dialog's cancel listener also fires.
		dialog.cancel();
	}
}
