/*
 * Enables the move dialog's Yes button only if the map fragment has a current location when the
 * dialog shows; it is not rechecked later.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class LocationGuardOnShowListener implements DialogInterface.OnShowListener {

    public final MoveObjectClickListener handler;

    public LocationGuardOnShowListener(final MoveObjectClickListener handler) {
        this.handler = handler;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        ((AlertDialog)dialog).getButton(-1).setEnabled(this.handler.fragment.getCurrentLocation() != null);
    }
}
