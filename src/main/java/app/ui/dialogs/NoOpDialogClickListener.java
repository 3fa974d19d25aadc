package app.ui.dialogs;

import android.content.DialogInterface;

/**
 * No-operation click listener for dialog buttons.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Both arguments are ignored, so every button index is accepted.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
