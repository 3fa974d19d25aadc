/*
 * Dialog button listener that ignores the click and does nothing itself.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class NoOpCancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
