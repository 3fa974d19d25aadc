/*
 * Dialog button listener that closes its dialog whichever button was pressed.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
