/*
 * Dispatches a dialog button click on actionType. With 0, target is treated as a SimpleDialog and
 * a negative answer is forwarded. Any other value treats target as a FeedActivity and stores the
 * click time in its rate-prompt preferences.
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dialogs.SimpleDialog;

import java.util.Date;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
  /**
   * Either a SimpleDialog or a FeedActivity. The cast in onClick must match actionType, or it
   * throws ClassCastException.
   */
  public final Object target;
  public final int actionType;

  public DialogActionClickListener(Object dialog, int actionType) {
    this.actionType = actionType;
    this.target = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (actionType) {
      case 0: {
        SimpleDialog dialog = (SimpleDialog) target;
        if (dialog.getCallbacks() != null) {
          // With callbacks present, they decide whether to dismiss; this requires the dialog to be
          // an androidx.appcompat.app.AlertDialog.
          dialog.getCallbacks().onNegativeAnswer((androidx.appcompat.app.AlertDialog) dialogInterface);
        }
        else {
          dialogInterface.dismiss();
        }
        break;
      }
      default: {
        FeedActivity activity = (FeedActivity) target;
        SharedPreferences preferences = androidx.appcompat.widget.RatePromptPreferences
            .get(activity);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("android_rate_remind_interval");
        // Stores the click time in milliseconds since the epoch, replacing any earlier value under
        // the same key.
        editor.putLong("android_rate_remind_interval", new Date().getTime());
        editor.apply();
      }
    }
  }
}
