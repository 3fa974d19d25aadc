package app.permissions;

import androidx.appcompat.app.h;

import app.ui.dialogs.DialogAnswerAdapter;

public final class PositiveDismissListener extends DialogAnswerAdapter {
    public final PermissionCallback callback;

    public PositiveDismissListener(PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
    }

    @Override
    public final void onPositiveAnswer(h hVar) {
        // The callback runs before the dialog is dismissed.
        this.callback.onAccepted();
        hVar.dismiss();
    }
}
