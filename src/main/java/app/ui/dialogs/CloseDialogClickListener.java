/*
 * Dismisses the dialog it is attached to on any button click, whichever button was pressed.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class CloseDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
