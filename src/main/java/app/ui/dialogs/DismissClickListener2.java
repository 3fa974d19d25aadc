package app.ui.dialogs;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when the button is clicked
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int optionId) {
        // Dismisses for whichever button was pressed.
        dialogInterface.dismiss();
    }
}
