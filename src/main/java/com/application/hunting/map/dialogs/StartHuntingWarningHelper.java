/*
 * Shows a warning about sharing background location before hunting mode is turned on, and only
 * premium users ever see it. The warning and the positive button text both insert the translated
 * hunting-mode name into translated templates. Like the other helpers, it reuses a dialog held
 * under the same tag and skips showing when the state is saved or the dialog is already added.
 */
package com.application.hunting.map.dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.work.DialogUtils;

import com.application.hunting.R;
import com.application.hunting.activities.MapEventPositiveCallback;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.AppPreferences;

import app.injection.AppComponent;

import app.strings.TranslationManager;

public abstract class StartHuntingWarningHelper {

    public static void show(FragmentManager fragmentManager, MapEventPositiveCallback callback) {
        // For non-premium users the method returns without showing anything, so the callback is
        // not invoked from here.
        if (fragmentManager != null && !fragmentManager.isStateSaved() && AppPreferences.isUserPremium()) {
            SimpleCheckboxDialog dialog = (SimpleCheckboxDialog) fragmentManager.findFragmentByTag(
                    "START_HUNTING_WARNING_TAG");
            if (!DialogUtils.isAdded(dialog)) {
                if (dialog == null) {
                    Context context = AppComponent.getInstance().getContext();
                    TranslationManager translationManager = TranslationManager.getInstance();
                    String title = context.getString(R.string.dialog_warning_title);
                    String warning = translationManager
                            .translateResource(R.string.text_share_background_location_warning);
                    String huntingMode = translationManager.translateResource(R.string.menu_hunting_mode);
                    try {
                        // The mode name is wrapped in double quotes here. If formatting fails, the
                        // exception is swallowed and the raw template is kept.
                        warning = String.format(warning, "\"" + huntingMode + "\"");
                    } catch (Exception e){}
                    String checkboxText = context.getString(R.string.never_show_again_checkbox);
                    boolean checkboxSelection = AppPreferences.getPreferences().
                            getBoolean("startHuntingWarningNeverShowAgainPref", false);
                    String positiveText = translationManager.translateResource(R.string.text_turn_on_hunting_mode_now);
                    try {
                        // Unlike the warning text, the button inserts the mode name without
                        // quotes. On a bad format string the raw translated text is kept.
                        positiveText = String.format(positiveText, huntingMode);
                    } catch (Exception e){}
                    String negativeText = context.getString(R.string.cancel_button);
                    dialog = SimpleCheckboxDialog.newInstance(
                            title, warning,
                            checkboxText, checkboxSelection,
                            positiveText, negativeText,
                            new StartHuntingWarningHelper$StartHuntingWarningCallback(callback));
                    // Set only on a newly built dialog; a reused dialog keeps its original
                    // arguments.
                    dialog.requireArguments().putBoolean("HIDDEN_CHECKBOX", true);
                }
                dialog.show(fragmentManager, "START_HUNTING_WARNING_TAG");
            }
        }
    }
}
