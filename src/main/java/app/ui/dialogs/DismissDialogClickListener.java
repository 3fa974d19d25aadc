/*
 * Dismisses the dialog on any button press; which is not examined.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
