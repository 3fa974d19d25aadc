/*
 * Shows one OK-only dialog whose title and message are given as string resource ids. A fixed tag
 * lets repeated calls reuse the same dialog rather than stack new ones, and context and
 * fragmentManager must be set before showErrorDialog runs.
 */
package app.devices2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public final class ErrorDialogHelper {

    public Context context;
    public FragmentManager fragmentManager;
    public boolean dialogShown;

    public final void showErrorDialog(int title, int message) {
        FragmentManager manager = fragmentManager;
        // While manager.isStateSaved() is true nothing runs, and dialogShown keeps its earlier value.
        if (!manager.isStateSaved()) {
            String tag = SimpleDialog.TAG;
            String dialogTag = "com.application.hunting.dialogs.SimpleDialog".concat(":ZalvoTorOwnerDialog");
            Context context1 = this.context;
            String titleText = context1.getString(title);
            String messageText = context1.getString(message);
            // Three cases: with no dialog under this tag, a new one is built with an OK button and
            // an empty second label; one that exists but is not added is shown again; one that is
            // added but hidden is revealed in a new transaction. An added, visible dialog is left
            // as it is.
            SimpleDialog dialog = (SimpleDialog) manager.findFragmentByTag(dialogTag);
            if (dialog == null) {
                SimpleDialog.newWithButtons(titleText, messageText, context1.getString(R.string.ok_button), "", -1, null).show(manager, dialogTag);
            } else if (!dialog.isAdded()) {
                dialog.show(manager, dialogTag);
            } else if (dialog.isHidden()) {
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.show(dialog);
                transaction.commit();
            }
            // Set in every branch, including the one where the dialog was already visible and
            // nothing changed.
            dialogShown = true;
        }
    }
}
