/*
 * Opens this app's system settings page when a dialog is answered positively, then dismisses the
 * dialog.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.work.ContextUtils;

import app.ui.dialogs.DialogAnswerAdapter;

public final class OpenAppSettingsListener extends DialogAnswerAdapter {
    public final Context context;
    public final int requestCode;

    public OpenAppSettingsListener(Context context, int i) {
        this.context = context;
        this.requestCode = i;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        Activity activity = ContextUtils.findFragmentActivity(dialog.getContext());
        Uri fromParts = Uri.fromParts("package", this.context.getPackageName(), null);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", fromParts);
        int i = this.requestCode;
        // With a host activity and a non-negative request code, the page opens for a result under
        // that code. Otherwise it is started from the dialog's context with no result; for
        // example, requestCode -1 opts out.
        if (activity == null || i < 0) {
            dialog.getContext().startActivity(intent);
        } else {
            activity.startActivityForResult(intent, i);
        }
        dialog.dismiss();
    }
}
