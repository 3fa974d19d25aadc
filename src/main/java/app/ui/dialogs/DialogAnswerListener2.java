/*
 * Receives the positive or negative answer from an AlertDialog.
 */
package app.ui.dialogs;

import androidx.appcompat.app.AlertDialog;

public interface DialogAnswerListener2 {

	void onPositiveAnswer(AlertDialog dialog);

	void onNegativeAnswer(AlertDialog dialog);

}
