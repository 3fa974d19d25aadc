/*
 * On a positive dialog answer, it reports acceptance to the PermissionCallback through onAccepted,
 * then dismisses the dialog.
 */
package app.permissions;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialogs.DialogAnswerAdapter;

public final class PositiveDismissListener extends DialogAnswerAdapter {
    public final PermissionCallback callback;

    public PositiveDismissListener(PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        this.callback.onAccepted();
        dialog.dismiss();
    }
}
