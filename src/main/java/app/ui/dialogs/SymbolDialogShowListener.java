package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.application.hunting.utils.CommonUtils;

/**
 * {@link DialogInterface.OnShowListener} attached to the symbol dialog to initialise the
 * confirm button when the dialog is shown.
 *
 * Responsibilities:
 * - On dialog show, resolves the positive button and applies its styling.
 * - Attaches a click listener to the positive button ({@link SymbolSaveClickListener}) for save
 *   or a mode switch (when not already in edit mode).
 * - Performs an initial state update of the confirm button so that it
 *   reflects the current fragment mode (view / edit).
 */
public final class SymbolDialogShowListener implements DialogInterface.OnShowListener {
    public final SymbolDialogFragment fragment;

    public SymbolDialogShowListener(SymbolDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The positive button is available only once the dialog is shown, so it is wired here. The
        // cast requires an android.app.AlertDialog.
        final Button button =
                ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE);
        CommonUtils.dimButtonText(button);
        final SymbolSaveClickListener listener = new SymbolSaveClickListener(this);
        button.setOnClickListener(listener);

        // Runs once at show time, so the button matches the current mode before any click.
        SymbolDialogFragment.updateConfirmButton(fragment, fragment.isEditMode());
    }
}
