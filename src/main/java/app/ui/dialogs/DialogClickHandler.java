/*
 * Dialog button listener whose type picks both the action and the class the target is cast to.
 * Type 0 treats the target as a SimpleDialog and forwards a positive answer to its callbacks, or
 * only dismisses when none are set. Any other type treats the target as a FeedActivity and stores
 * false under the rate-dialog key in its prompt preferences.
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dialogs.SimpleDialog;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

	public final int type;
	public final Object target;

	public DialogClickHandler(Object target, int type) {
		this.type = type;
		this.target = target;
	}

    @Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (type) {
		case 0:
			SimpleDialog dialogFragment = (SimpleDialog) this.target;
			if (dialogFragment.getCallbacks() != null) {
				dialogFragment.getCallbacks().onPositiveAnswer((AlertDialog) dialog);
			} else {
				dialog.dismiss();
			}
			break;
		default:
			SharedPreferences.Editor editor = androidx.appcompat.widget.RatePromptPreferences.get((FeedActivity) this.target)
					.edit();
			editor.putBoolean("android_rate_is_agree_show_dialog", false);
			editor.apply();
		}
	}

}
