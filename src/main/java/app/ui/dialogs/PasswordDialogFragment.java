/*
 * Builds a password prompt as a retained dialog fragment. Optional TITLE, MESSAGE and NOTE
 * arguments replace the default title and the empty message and note. On continue,
 * PasswordConfirmClickListener reads the layout's password and login fields; cancel goes to a
 * DismissClickListener. The inflated layout is kept in the inherited rootView field, and the
 * window gets a padded white background.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.strings.TranslationManager;

import com.application.hunting.R;

public class PasswordDialogFragment extends BaseDialogFragment {

	public static final int DEFAULT_REQUEST_CODE = 0;
	public DismissListener dismissListener;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps this fragment across configuration changes, which is why
		// onDestroyView clears the dismiss message.
		setRetainInstance(true);
	}

	@Override
	public final void onDestroyView() {
		// For a retained dialog fragment, clearing the dismiss message before the view is
		// destroyed stops the dialog from dismissing itself when it is torn down on rotation.
		if (getRetainInstance() && getDialog() != null) {
			getDialog().setDismissMessage(null);
		}
		super.onDestroyView();
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		BaseBundle args = getArguments();
		// Without arguments the dialog shows the default title with an empty message and note; a
		// key present with a null value passes null on.
		String title = getString(R.string.enter_password_title);
		String message = "";
		String note = "";
		if (args != null) {
			if (args.containsKey("TITLE")) {
				title = args.getString("TITLE");
			}
			if (args.containsKey("MESSAGE")) {
				message = args.getString("MESSAGE");
			}
			if (args.containsKey("NOTE")) {
				note = args.getString("NOTE");
			}
		}
		int expectedPadding = getResources().getDimensionPixelSize(R.dimen.m_padding);

		LayoutInflater inflater = requireActivity().getLayoutInflater();
		// Inflated with no parent because the AlertDialog, not a container, hosts the view.
		View rootViewLayout = inflater.inflate(R.layout.dialog_enter_password, null);
		rootView = rootViewLayout;
		EditText PasswortEditText = (EditText) rootView.findViewById(R.id.loginEditText);
		EditText PasswordEditText = (EditText) rootView.findViewById(R.id.passwordEditText);
		TextView noteTextView = (TextView) rootView.findViewById(R.id.noteTextView);
		noteTextView.setText(note);

		// The message is translated and starts on a new line. PasswordConfirmClickListener takes the
		// password field first and the login field second.
		android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(requireActivity()).setView(rootView)
				.setTitle(title).setMessage("\n" + TranslationManager.getInstance().translateText(message))
				.setPositiveButton(R.string.continue_button,
						new PasswordConfirmClickListener(this, PasswordEditText, PasswortEditText))
				.setNegativeButton(R.string.cancel_button, new DismissClickListener()).create();
            if (expectedPadding >= 0) {
            	Window window = dialog.getWindow();
            	if (window != null) {
					// -1 as an ARGB int is opaque white; the InsetDrawable draws it inset by
					// expectedPadding pixels on every side, leaving that margin around the
					// content.
					ColorDrawable background = new ColorDrawable(-1);
					InsetDrawable inset = new InsetDrawable(background, expectedPadding);
					window.setBackgroundDrawable(inset);
				}
            	}

		return dialog;
	}

}
