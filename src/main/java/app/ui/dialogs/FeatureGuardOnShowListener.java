/*
 * On show, disables the positive button (-1) for guest-role users; the dialog must be a platform
 * AlertDialog or the cast fails.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.application.hunting.AppPreferences;

public final class FeatureGuardOnShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(final DialogInterface dialog) {
        ((AlertDialog)dialog).getButton(-1).setEnabled(!AppPreferences.hasGuestRole());
    }
}
