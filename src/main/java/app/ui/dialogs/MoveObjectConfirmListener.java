/*
 * The move dialog's Yes action: it tells the map fragment to confirm the move, then dismisses the
 * alert.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class MoveObjectConfirmListener implements DialogInterface.OnClickListener {

    public final MoveObjectClickListener parent;

    public MoveObjectConfirmListener(final MoveObjectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.parent.fragment.onMoveConfirmed();
        dialog.dismiss();
    }
}
