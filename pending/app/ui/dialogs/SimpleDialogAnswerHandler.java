package app.ui.dialogs;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.dialogs.SimpleDialog;

/**
 * Passes the simple dialog's answer to B(true) through K with C(); nothing happens when B(true) is
 * null.
 */
public final class SimpleDialogAnswerHandler implements DialogAnswerListener2 {

	public final SimpleDialog dialog;

	public SimpleDialogAnswerHandler(SimpleDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onPositiveAnswer(AlertDialog alertDialog) {
		if (dialog.B(true) != null) {
			dialog.B(true)
					.K(dialog.C(), Activity.RESULT_OK, dialog.getResultIntent());
		}
	}

	@Override
	public final void onNegativeAnswer(AlertDialog dialog) {
		if (this.dialog.B(true) != null) {
			// A cancel sends an empty Intent rather than the dialog's result intent.
			this.dialog.B(true).K(this.dialog.C(), Activity.RESULT_CANCELED, new Intent());
		}
	}
}
