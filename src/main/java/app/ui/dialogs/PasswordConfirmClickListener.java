/*
 * Checks the credentials typed into a PasswordDialogFragment when its confirm button is pressed.
 * The typed code must equal the stored username, and the typed password must equal the password
 * held in SecurePreferences. On any mismatch, an OfflineErrorEvent with a localized title and
 * message is posted on the app event bus; otherwise the fragment's dismissListener, if set, is
 * notified.
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import app.errors2.OfflineErrorEvent;

public final class PasswordConfirmClickListener implements DialogInterface.OnClickListener {
  public final PasswordDialogFragment dialog;
  public final EditText typedPasswordField;
  public final EditText typedCodeField;

  public PasswordConfirmClickListener(
      PasswordDialogFragment dialog, EditText passwordEditText, EditText codeEditText) {
    this.dialog = dialog;
    this.typedPasswordField = passwordEditText;
    this.typedCodeField = codeEditText;
  }

  @Override
  public final void onClick(DialogInterface dialognterface, int i) {
    String password = SecurePreferences.instance.getString2("PASSWORD", "");
    String typedPassword = typedPasswordField.getText().toString();
    String login = AppPreferences.getUsername();
    String typedCode = typedCodeField.getText().toString();

    if(!login.equals(typedCode) || !password.equals(typedPassword)) {
      EasyhuntApp.eventBus.post(new OfflineErrorEvent(dialog.getString(R.string.error_wrong_password_title), dialog.getString(R.string.error_wrong_password_message)));
    }
    else {
      // Read at click time, so a listener assigned after this object was built is still used.
      DismissListener dismissListener = dialog.dismissListener;
      if (dismissListener != null) dismissListener.onDismissed();
    }
  }
}
