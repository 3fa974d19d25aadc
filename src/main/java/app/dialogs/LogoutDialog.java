/*
 * Builds the logout dialog from the dialog_logout layout and presets its two switches from the
 * fragment arguments: the turn-off switch starts checked, and the forget-me switch takes the
 * boolean stored under "FORGET_ME".
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public class LogoutDialog extends SimpleDialog {

	public static final int DEFAULT_MODE = 0;

	@Override
	public final int getLayoutId() {
		return R.layout.dialog_logout;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Both checks are needed before touching the switches; without arguments or a root view
		// they keep their layout defaults, and a missing "FORGET_ME" key reads as false.
		if (getArguments() != null && rootView != null) {
			boolean fallback = getArguments().getBoolean("FORGET_ME");
			CompoundButton row1 = (CompoundButton) rootView.findViewById(R.id.turn_off_switch);
			row1.setChecked(true);
			CompoundButton row2 = (CompoundButton) rootView.findViewById(R.id.forget_me_switch);
			row2.setChecked(fallback);
		}
		return dialog;
	}

}
