/*
 * Shows the dialog for turning hunting mode on. It reuses a dialog already held under the same
 * tag, or builds one whose message comes from BackgroundLocationPermissionHelper. Nothing is shown
 * when there is no fragment manager, its state is already saved, or the dialog is already added.
 */
package com.application.hunting.map.dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.work.DialogUtils;

import com.application.hunting.R;
import com.application.hunting.activities.MapPositiveCallback;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.AppPreferences;

import app.injection.AppComponent;

import app.strings.TranslationManager;

import app.permissions.BackgroundLocationPermissionHelper;

public abstract class StartHuntingDialogHelper {

    public static void show(FragmentManager fragmentManager, MapPositiveCallback callback) {
        // The saved-state check prevents the fragment commit in show() from throwing after
        // onSaveInstanceState.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            SimpleCheckboxDialog dialog = (SimpleCheckboxDialog) fragmentManager.findFragmentByTag(
                    "START_HUNTING_DIALOG_TAG");
            if (!DialogUtils.isAdded(dialog)) {
                if (dialog == null) {
                    Context context = AppComponent.getInstance().getContext();
                    String title = getStartHuntingTitle();
                    String warning = BackgroundLocationPermissionHelper.buildExplanationMessage();
                    String positiveText = context.getString(R.string.ok_button);
                    String negativeText = context.getString(R.string.cancel_button);
                    // Unlike the finish and warning helpers, this one sets no HIDDEN_CHECKBOX
                    // argument on the new dialog.
                    dialog = SimpleCheckboxDialog.newInstance(title, warning, context.getString(
                            R.string.never_show_again_checkbox), AppPreferences.getPreferences().
                            getBoolean("startHuntingDialogNeverShowAgainPref", false),
                            positiveText, negativeText,
                            new StartHuntingDialogHelper$StartHuntingDialogCallback(callback));
                }
                dialog.show(fragmentManager, "START_HUNTING_DIALOG_TAG");
            }
        }
    }

    /**
     * Joins the translated "turn on" text and the translated hunting-mode name with one space. The
     * method is public so other callers can use the same title.
     */
    public static String getStartHuntingTitle() {
        return TranslationManager.getInstance()
                .translateResource(R.string.text_turn_on) + " " + TranslationManager.getInstance().translateResource(R.string.menu_hunting_mode);
    }
}
