/*
 * Wraps one SimpleDialog and turns its two answers into results for its target fragment.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.dialogs.SimpleDialog;

/**
 * Passes the simple dialog's answer to getTargetFragment() through onActivityResult with getTargetRequestCode(); nothing happens when getTargetFragment() is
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
		// Sends RESULT_OK with the dialog's own result intent, so the target can read whatever
		// data the dialog packed into it.
		if (dialog.getTargetFragment() != null) {
			dialog.getTargetFragment()
					.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK, dialog.getResultIntent());
		}
	}

	@Override
	public final void onNegativeAnswer(AlertDialog dialog) {
		// The parameter shadows the field, so the wrapped SimpleDialog is reached through
		// this.dialog. A cancel sends a fresh empty Intent instead of the dialog's result intent.
		if (this.dialog.getTargetFragment() != null) {
			this.dialog.getTargetFragment().onActivityResult(this.dialog.getTargetRequestCode(), Activity.RESULT_CANCELED, new Intent());
		}
	}
}
