package app.ui.dialogs;

import androidx.appcompat.app.h;

/**
 * Receives the positive or negative answer together with the dialog.
 */
public interface DialogAnswerListener2 {

	void onPositiveAnswer(h dialog);

	void onNegativeAnswer(h dialog);

}
