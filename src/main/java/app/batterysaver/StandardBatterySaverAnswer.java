/*
 * Handles the generic battery-optimization dialog. Both buttons save the checkbox state under this
 * dialog's own preference key. The positive button also opens the system screen for
 * battery-optimization settings. Neither handler dismisses the dialog itself.
 */
package app.batterysaver;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialogs.DialogAnswerAdapter;
import com.application.hunting.AppPreferences;
import com.application.hunting.PreferenceWriter;
import com.application.hunting.dialogs.SimpleCheckboxDialog;

public final class StandardBatterySaverAnswer extends DialogAnswerAdapter {

    public final SimpleCheckboxDialog dialog;

    public StandardBatterySaverAnswer(SimpleCheckboxDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNegativeAnswer(AlertDialog answerDialog) {
        // get answer
        ///////////////////////////
        final boolean neverShow = dialog.isChecked();

        // store answer
        ///////////////////////////
        PreferenceWriter.putBoolean2(
                AppPreferences.prefs,
                "standardBatterySaverNeverShowAgainPref",
                neverShow
        );
    }

    @Override
    public void onPositiveAnswer(AlertDialog answerDialog) {
        // get answer
        ///////////////////////////
        final boolean neverShow = dialog.isChecked();

        // store answer
        ///////////////////////////
        PreferenceWriter.putBoolean2(
                AppPreferences.prefs,
                "standardBatterySaverNeverShowAgainPref",
                neverShow
        );

        // open battery optimization settings
        ///////////////////////////
        try {
            // The action string is the platform's battery-optimization settings action. If no
            // activity handles it, startActivity throws, and the catch absorbs the error.
            Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
            answerDialog.getContext().startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
