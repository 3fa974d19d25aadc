package com.google.android.material.textfield;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Close button listener of a dialog fragment: a click dismisses the dialog.
 */
public final class CloseButtonClickListener implements View.OnClickListener {

    public final DialogFragment dialog;
    /** Variant chosen by the caller; 1 is the close button of the help dialog. */
    public final int type;

    public CloseButtonClickListener(DialogFragment dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
