/*
 * The move dialog's No action: it starts a MoveMapObjectFragment on the activity back stack and
 * closes both the alert and the map dialog fragment.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import com.application.hunting.map.move_object.MoveMapObjectFragment;

public final class MoveObjectCancelListener implements DialogInterface.OnClickListener {

    public final MoveObjectClickListener parent;

    public MoveObjectCancelListener(final MoveObjectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // A fresh instance is made on each click; BaseMapFragment.onStart pops the "k5.e" entry
        // inclusively when the map fragment starts again.
        final MoveMapObjectFragment dialogTask = new MoveMapObjectFragment();
        // The same MoveMapObjectFragment instance is queued and then passed with tag "k5.e".
        // BaseMapFragment.Z checks that tag.
        this.parent.fragment.enqueueTask(dialogTask);
        final BaseMapFragment baseMapFragment = this.parent.fragment;
        androidx.work.DialogUtils.showOnBackStack(baseMapFragment.requireActivity().getSupportFragmentManager(), dialogTask, "k5.e");
        dialog.dismiss();
        baseMapFragment.dismiss();
    }
}
