package app.ui.dialogs;

import androidx.appcompat.app.h;

/**
 * Negative answers are ignored by default, so subclasses only need to handle the positive one.
 */
public abstract class DialogAnswerAdapter implements DialogAnswerListener2 {

	@Override
	public void onNegativeAnswer(h dialog) {
	}
}
