package alerts;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message shown in a dialog over an activity, closed with OK. Only one is on screen at a time:
 * showing a new one closes the previous one.
 */
public final class MessageDialog {

    private static AlertDialog current;

    public final Activity activity;
    public final String message;
    public final DialogType type;

    public MessageDialog(Activity activity, String message, DialogType type) {
        this.activity = activity;
        this.message = message;
        this.type = type;
    }

    /** Closes the message that is on screen, if any. */
    public static void dismissProgress() {
        AlertDialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the message; nothing happens while the activity is finishing. */
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        dismissProgress();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        if (type == DialogType.ERROR) {
            builder.setIcon(android.R.drawable.ic_dialog_alert);
        }
        // Forgotten once closed, so the activity is not kept.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (current == dialog) {
                    current = null;
                }
            }
        });
        current = builder.show();
    }
}
