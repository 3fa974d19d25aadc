package app.batterysaver;

import android.net.ConnectivityManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.PreferenceRemover;
import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.utils.BackgroundDataDialogListener;

import java.util.Locale;
import java.util.function.Function;

import app.quaterel.AppSettingsNeverShowAgainListener;
import app.ui.dialogs.DialogAnswerListener2;

/**
 * Opens the "never show again" dialogs answered by BatterySaverAnswer, StandardBatterySaverAnswer,
 * WrongStandbyBucketAnswer, BackgroundDataDialogListener and AppSettingsNeverShowAgainListener.
 * Each is shown under the key of its choice, and skipped once "never show again" was kept.
 */
public final class BatteryGuidance {

    private BatteryGuidance() {
    }

    /**
     * When hunting mode starts: the app settings (when tracking turns itself off), background
     * data while it is restricted, and the battery saver while the app is not exempt from it.
     */
    public static void huntingStarted(FragmentActivity activity) {
        show(activity, "AppSettingsNeverShowAgainPref", R.string.menu_app_settings, R.string.app_settings_hint_message,
                R.string.go_to_settings_button, AppSettingsNeverShowAgainListener::new);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        if (connectivity.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
            show(activity, "backgroundDataNeverShowAgainPref", R.string.background_data_title, R.string.background_data_message,
                    R.string.go_to_settings_button, dialog -> new BackgroundDataDialogListener(activity, dialog));
        }
        if (!activity.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(activity.getPackageName())) {
            batterySaver(activity);
        }
    }

    /**
     * The maker's own battery saver where the registry knows the maker, else the system's battery
     * optimisation. False when "never show again" was kept.
     */
    public static boolean batterySaver(FragmentActivity activity) {
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        Object entry = BatterySaverRegistry.byManufacturer.get(maker);
        if (entry != null) {
            return show(activity, "batterySaverNeverShowAgainPref", R.string.text_battery_optimization,
                    R.string.maker_battery_saver_message, R.string.go_to_settings_button,
                    dialog -> new BatterySaverAnswer((XiaomiBatterySaverAnswer) entry, maker, dialog));
        }
        return show(activity, "standardBatterySaverNeverShowAgainPref", R.string.text_battery_optimization,
                R.string.battery_saver_message, R.string.go_to_settings_button, StandardBatterySaverAnswer::new);
    }

    /** Once each time the position service found the app in a standby bucket below active. */
    public static void standbyBucket(FragmentActivity activity) {
        if (AppPreferences.prefs.getBoolean("wrongAppStandbyBucketPref", false)) {
            PreferenceRemover.removeValue(AppPreferences.prefs, "wrongAppStandbyBucketPref");
            show(activity, "wrongAppStandbyBucketNeverShowAgainPref", R.string.text_battery_optimization,
                    R.string.standby_bucket_message, R.string.ok_button, WrongStandbyBucketAnswer::new);
        }
    }

    private static boolean show(FragmentActivity activity, String neverShowPref, int titleId, int messageId, int positiveId,
                                Function<SimpleCheckboxDialog, DialogAnswerListener2> answer) {
        if (AppPreferences.prefs.getBoolean(neverShowPref, false)) {
            return false;
        }
        FragmentManager fragments = activity.getSupportFragmentManager();
        if (fragments.findFragmentByTag(neverShowPref) == null && !fragments.isStateSaved()) {
            SimpleCheckboxDialog dialog = SimpleCheckboxDialog.newInstance(activity.getString(titleId),
                    activity.getString(messageId), activity.getString(R.string.never_show_again_checkbox), false,
                    activity.getString(positiveId), activity.getString(R.string.cancel_button), null);
            dialog.setCallbacks(answer.apply(dialog));
            dialog.show(fragments, neverShowPref);
        }
        return true;
    }
}
