/*
 * Once the stand dialog is shown, this dims the positive button's text and gives the button
 * StandConfirmClickListener as its click handler. Confirming therefore runs validation, and the
 * dialog closes only when that listener dismisses it. The button can be fetched only after the
 * dialog is shown, which is why this runs as a show listener.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.application.hunting.utils.CommonUtils;

public final class StandDialogShowListener implements DialogInterface.OnShowListener {
    public final StandEditDialog fragment;

    public StandDialogShowListener(final StandEditDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        final Button button =
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        CommonUtils.dimButtonText(button);
        button.setOnClickListener(
                new StandConfirmClickListener(this, dialog)
        );
    }
}
