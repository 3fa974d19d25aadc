/*
 * Single no-argument callback, held by PasswordDialogFragment as dismissListener.
 */
package app.ui.dialogs;

public interface DismissListener{

	void onDismissed();
}
