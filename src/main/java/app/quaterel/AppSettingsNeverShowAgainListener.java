/*
 * Answers the checkbox prompt shown before app settings open. Both buttons store the checkbox
 * state under the "AppSettingsNeverShowAgainPref" key. Only the positive answer then opens a new
 * AppSettingsFragment, by posting a ShowFragmentEvent on the app event bus.
 */
package app.quaterel;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.PreferenceWriter;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.ui.map.menu_forms.AppSettingsFragment;

import eventbus.EventHub;
import events.ShowFragmentEvent;
import app.ui.dialogs.DialogAnswerAdapter;

public final class AppSettingsNeverShowAgainListener extends DialogAnswerAdapter {
    public final SimpleCheckboxDialog dialog;

    public AppSettingsNeverShowAgainListener(SimpleCheckboxDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onNegativeAnswer(AlertDialog dialogInterface) {
        boolean isChecked = dialog.isChecked();
        // Declining still saves the checkbox, so a user can stop the prompt without opening
        // settings.
        PreferenceWriter.putBoolean2(AppPreferences.prefs, "AppSettingsNeverShowAgainPref", isChecked);
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialogInterface) {
        boolean isChecked = dialog.isChecked();
        SharedPreferences prefs = AppPreferences.prefs;
        // apply() writes to disk in the background, but reads from the same SharedPreferences see
        // the new value at once.
        prefs.edit().putBoolean("AppSettingsNeverShowAgainPref", isChecked).apply();
        AppSettingsFragment appSettingsFragment = new AppSettingsFragment();
        EventHub eventBus = EasyhuntApp.eventBus;
        eventBus.post(new ShowFragmentEvent(appSettingsFragment, true));
    }
}
