/*
 * Handles the positive answer of a confirmation dialog by opening a password dialog for removing
 * the user, attached to the feed fragment's child fragment manager. The dialog gets its title and
 * message as arguments, a note built from two translated strings, and a listener built from the
 * fragment in its dismissListener field, and it is shown under a fixed tag.
 */
package app.feed.handlers;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.R;
import com.application.hunting.feed.FeedFragment;

import app.strings.TranslationManager;
import app.ui.dialogs.DialogAnswerAdapter;
import app.ui.dialogs.PasswordDialogFragment;

public final class DeleteAccountConfirmListener extends DialogAnswerAdapter {

    public final FeedFragment feedFragment;

    public DeleteAccountConfirmListener(FeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onPositiveAnswer(AlertDialog dialog) {
        FeedFragment fragment = feedFragment;
        // The lookup by tag keeps a second password dialog from opening while one under the same
        // tag is still attached; show() below uses the same tag.
        if (fragment.getChildFragmentManager().findFragmentByTag("m3.x0".concat("DeleteAccount")) == null) {
            String title = fragment.getString(R.string.menu_remove_user);
            String message = fragment.getString(R.string.enter_your_username_and_password_text);
            TranslationManager translations = fragment.dialogHelper;
            // The note joins the two translated texts with a blank line between them.
            String note = translations.translateResource(R.string.action_is_not_revertible_text)
                    + "\n\n"
                    + translations.translateResource(R.string.all_contributed_hunting_team_data_text);
            androidx.appcompat.app.DeleteAccountRequestListener dismissListener = new androidx.appcompat.app.DeleteAccountRequestListener(fragment);
            PasswordDialogFragment passwordDialog = new PasswordDialogFragment();
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            args.putString("MESSAGE", message);
            passwordDialog.setArguments(args);
            // The listener and the note are set before markOfflineDisabled() and before the dialog is shown.
            passwordDialog.dismissListener = dismissListener;
            passwordDialog.requireArguments().putString("NOTE", note);
            passwordDialog.markOfflineDisabled();
            String dialogTag = "m3.x0".concat("DeleteAccount");
            passwordDialog.show(fragment.getChildFragmentManager(), dialogTag);
        }
    }
}
