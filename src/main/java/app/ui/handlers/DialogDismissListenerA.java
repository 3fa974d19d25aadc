/*
 * Button handler that only closes the dialog it belongs to, whichever button fired.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class DialogDismissListenerA implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
