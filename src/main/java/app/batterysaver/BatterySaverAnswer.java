/*
 * Handles both buttons of a battery-saver dialog with a "never show again" checkbox. Each button
 * stores the checkbox state under the same preference key and dismisses the dialog. The positive
 * button also tries to open a vendor power-management activity, and if launching throws, it
 * removes this answer's entry from BatterySaverRegistry.
 */
package app.batterysaver;

import android.content.ComponentName;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialogs.DialogAnswerAdapter;
import com.application.hunting.AppPreferences;
import com.application.hunting.dialogs.SimpleCheckboxDialog;

public final class BatterySaverAnswer extends DialogAnswerAdapter {

    /**
     * Key into BatterySaverRegistry.byManufacturer, removed when the activity launch fails.
     */
    public final String key;
    public final SimpleCheckboxDialog dialog;

    public BatterySaverAnswer(XiaomiBatterySaverAnswer answer, String key, SimpleCheckboxDialog dialog) {
        this.key = key;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeAnswer(AlertDialog answerDialog) {
        // get answer
        ///////////////////////////
        final boolean neverShow = dialog.isChecked();

        // store answer
        ///////////////////////////
        AppPreferences.prefs.edit().putBoolean(
                "batterySaverNeverShowAgainPref", neverShow
        ).apply();

        // apply writes the preference in the background, so the dismiss goes ahead without waiting
        // for it.
        answerDialog.dismiss();
    }

    @Override
    public void onPositiveAnswer(AlertDialog answerDialog) {
        // get answer
        ///////////////////////////
        final boolean neverShow = dialog.isChecked();

        // store answer
        ///////////////////////////
        AppPreferences.prefs.edit().putBoolean(
                "batterySaverNeverShowAgainPref", neverShow
        ).apply();

        // The intent names an explicit component. startActivity throws if that activity is missing
        // or cannot be started, and the catch below handles any such Exception.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(
                "com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity"
        ));

        try {
            answerDialog.getContext().startActivity(intent);

        } catch (Exception e) {
            e.getMessage();

            // launching failed, so drop this manufacturer's entry
            BatterySaverRegistry.byManufacturer.remove(key);
        }


        answerDialog.dismiss();
    }
}
