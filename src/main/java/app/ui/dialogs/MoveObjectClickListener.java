/*
 * Opens the move-object alert from a map dialog. Yes leads to onMoveConfirmed through
 * MoveObjectConfirmListener. LocationGuardOnShowListener disables Yes when no current location
 * exists.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.application.hunting.R;

public final class MoveObjectClickListener implements View.OnClickListener {

    public final BaseMapFragment fragment;

    public MoveObjectClickListener(final BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final BaseMapFragment baseMapFragment = this.fragment;
        // Built as a platform AlertDialog on the activity, which the show listener's cast relies
        // on.
        final AlertDialog.Builder builder = new AlertDialog.Builder(baseMapFragment.requireActivity());
        builder.setCancelable(true);
        builder.setTitle(baseMapFragment.getString(R.string.move_object));
        builder.setMessage(baseMapFragment.dialogHelper.translateResource(R.string.move_object_alert));
        builder.setPositiveButton(baseMapFragment.getString(R.string.yes_button), new MoveObjectConfirmListener(this));
        // Yes confirms the move and cancel only dismisses. No queues a MoveMapObjectFragment through
        // MoveObjectCancelListener.
        builder.setNeutralButton(baseMapFragment.getString(R.string.cancel_button), new DismissClickListener());
        builder.setNegativeButton(baseMapFragment.getString(R.string.no_button), new MoveObjectCancelListener(this));
        final Dialog dialog = builder.create();
        // Set before show() so the guard runs on this showing.
        dialog.setOnShowListener(new LocationGuardOnShowListener(this));
        dialog.show();
        // The whole dialog is translated after show(); the message text was already translated
        // through translateResource.
        baseMapFragment.dialogHelper.translateDialog(dialog);
    }
}
