/*
 * Leaves onPositiveAnswer to subclasses; onNegativeAnswer does nothing.
 */
package app.ui.dialogs;

import androidx.appcompat.app.AlertDialog;

public abstract class DialogAnswerAdapter implements DialogAnswerListener2 {

	@Override
	public void onNegativeAnswer(AlertDialog dialog) {
	}
}
