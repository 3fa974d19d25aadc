/*
 * Passes the stand's arguments to the edit dialog so both work on the same stand. The edit dialog
 * goes into the parent fragment manager, beside the stand fragment rather than inside it. The
 * clicked dialog is dismissed only after show() has been called for the new one.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

/**
 * Opens StandEditDialog with the stand fragment's getArguments() under tag "m3.t0", then dismisses the
 * current dialog.
 */
public final class OpenPhotoDialogClickListener implements DialogInterface.OnClickListener {

    public final StandDialogFragment fragment;

    public OpenPhotoDialogClickListener(final StandDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final StandEditDialog standEditDialog = new StandEditDialog();
        final StandDialogFragment standDialogFragment = this.fragment;
        standEditDialog.setArguments(standDialogFragment.getArguments());
        standEditDialog.show(standDialogFragment.getParentFragmentManager(), "m3.t0");
        dialog.dismiss();
    }
}
