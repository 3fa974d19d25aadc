/*
 * Answers a dialog button by opening the change-email text dialog on the EditCurrentUserFragment,
 * then dismissing the dialog that was clicked. The text dialog is looked up by tag first, so an
 * instance already held by the fragment manager is shown again instead of a second one being
 * built. A new one is pre-filled with the email button's current text, cannot be cancelled, and
 * reports back to the fragment as its target.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.EnterTextDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.ui.EditCurrentUserFragment;

public final class ChangeEmailClickListener implements DialogInterface.OnClickListener {

    public final EditCurrentUserFragment fragment;

    public ChangeEmailClickListener(EditCurrentUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Tag under which the change-email dialog is shown
        final String TAG = "com.application.hunting.dialogs.f".concat("_ChangeEmailDialog");
        // getFragmentManager can return null when the fragment is not attached; then no dialog
        // opens, but the clicked one is still dismissed.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            EnterTextDialog enterTextDialog = (EnterTextDialog) fragmentManager.findFragmentByTag(TAG);
            if (enterTextDialog == null) {
                String title = fragment.getString(R.string.email_empty_message);
                String positiveText = fragment.getString(R.string.update);
                String negativeText = fragment.getString(R.string.cancel_button);
                String username = fragment.emailButton.getText().toString();
                enterTextDialog = new EnterTextDialog();
                Bundle arguments = SimpleDialog.createArgs(title, -1, "", positiveText, negativeText);
                // The "TEXT" argument carries the email button's current text so the input field
                // starts with it.
                arguments.putSerializable("TEXT", username);
                enterTextDialog.setArguments(arguments);
                enterTextDialog.setCancelable(false);
                enterTextDialog.setTargetFragment(fragment, 0);
            }
            enterTextDialog.show(fragmentManager, TAG);
        }

        dialog.dismiss();
    }
}
