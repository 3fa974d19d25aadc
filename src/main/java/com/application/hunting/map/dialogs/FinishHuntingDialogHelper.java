/*
 * Shows the confirmation dialog for turning hunting mode off. On first use it builds the dialog
 * from translated strings. If the fragment manager already holds a dialog under the same tag that
 * is not added, that dialog is shown again instead. The listener is wrapped in the callback class,
 * which also saves the checkbox state.
 */
package com.application.hunting.map.dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.work.DialogUtils;

import com.application.hunting.R;
import com.application.hunting.activities.HuntingStopConfirmListener;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.AppPreferences;

import app.injection.AppComponent;

import app.strings.TranslationManager;

public abstract class FinishHuntingDialogHelper {

    public static void show(FragmentManager fragmentManager, HuntingStopConfirmListener listener) {
        // Showing a DialogFragment commits a fragment transaction, which would throw once the
        // state is saved, so the dialog is skipped in that case.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            SimpleCheckboxDialog dialog = (SimpleCheckboxDialog) fragmentManager.findFragmentByTag(
                    "FINISH_HUNTING_DIALOG_TAG");
            // When the tag lookup finds a dialog that is already added, nothing happens, which
            // keeps a second copy off the screen.
            if (!DialogUtils.isAdded(dialog)) {
                if (dialog == null) {
                    Context context = AppComponent.getInstance().getContext();
                    String title = TranslationManager.getInstance()
                            .translateResource(R.string.text_turn_off) + " " + TranslationManager.getInstance().translateResource(R.string.menu_hunting_mode);
                    String warning = TranslationManager.getInstance()
                            .translateResource(R.string.text_turn_off_hunting_mode_warning);
                    String huntingMode =
                            TranslationManager.getInstance().translateResource(R.string.menu_hunting_mode);
                    // If the translated warning has a malformed or unmatched format specifier, the
                    // exception is swallowed and the unformatted text is shown.
                    try {
                        warning = String.format(warning, "\"" + huntingMode + "\"");
                    } catch (Exception e){}
                    String positiveText = context.getString(R.string.ok_button);
                    String negativeText = context.getString(R.string.cancel_button);
                    dialog = SimpleCheckboxDialog.newInstance(title, warning, context.getString(
                            R.string.never_show_again_checkbox), AppPreferences.getPreferences().
                            getBoolean("finishHuntingDialogNeverShowAgainPref", false),
                            positiveText, negativeText,
                            new FinishHuntingDialogHelper$FinishHuntingDialogCallback(listener));
                    // Set only on a newly built dialog; a reused dialog keeps the arguments it was
                    // created with.
                    dialog.requireArguments().putBoolean("HIDDEN_CHECKBOX", true);
                }
                dialog.show(fragmentManager, "FINISH_HUNTING_DIALOG_TAG");
            }
        }
    }
}
