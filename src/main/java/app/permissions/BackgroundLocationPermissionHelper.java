/*
 * Requests background location access for MapActivity through the PermissionRequester flow. When
 * access is already held, request starts hunting at once. It shows the explanation dialog while
 * the firstBgLocationPermRequestPref preference is true (its default) or the platform asks for a
 * rationale, and otherwise offers the go-to-settings dialog. Below API level 29 there is no
 * separate permission, so the check falls back to LocationPermissionHelper and nothing is
 * requested.
 */
package app.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.strings.TranslationManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.activities.MapPermissionCallback;
import com.application.hunting.network.model.map.MapLoadCallback;
import com.application.hunting.utils.PermissionRequester;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class BackgroundLocationPermissionHelper extends PermissionRequester {
    // Background location is a separate permission only from Android 10 on.
    public static final String BACKGROUND_LOCATION_PERMISSION = isQOrLater() ? "android.permission.ACCESS_BACKGROUND_LOCATION" : null;
    /**
     * Fragment tags start with the class name, so these dialogs are told apart from other helpers'
     * dialogs.
     */
    public static final String EXPLANATION_DIALOG_TAG;
    public static final String REQUIRED_DIALOG_TAG;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append(BackgroundLocationPermissionHelper.class.getName());
        sb.append(":PERMISSIONS_EXPLANATION_DIALOG");
        EXPLANATION_DIALOG_TAG = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(BackgroundLocationPermissionHelper.class.getName());
        sb2.append(":PERMISSIONS_REQUIRED_DIALOG");
        REQUIRED_DIALOG_TAG = sb2.toString();
    }

    public MapActivity activity;
    /**
     * Passed as the title of both the explanation and the settings dialog.
     */
    public String title;

    public static boolean isQOrLater() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
     * Joins three translated parts: the first, minus any trailing period, plus an optional option
     * hint and a period; then a blank line and the second part; then a blank line and the
     * formatted third part. Example: "Allow access." becomes "Allow access" and, with no hint,
     * ends as "Allow access.".
     */
    public static String buildExplanationMessage() {
        PackageManager packageManager = EasyhuntApp.appContext.getPackageManager();
        TranslationManager instance = TranslationManager.getInstance();
        String firstPart = instance.translateResource(R.string.text_share_background_location_disclosure_1).trim();
        if (firstPart.endsWith(".")) {
            firstPart = firstPart.substring(0, firstPart.length() - 1);
        }
        String optionHint;
        if (Build.VERSION.SDK_INT >= 30) {
            String permissionName = instance.translateResource(R.string.text_location_permission);
            // From API 30 the hint names the platform's background option label. The permission
            // name's first letter is lowercased to fit mid-sentence, e.g. "Location permission"
            // becomes "location permission"; this expects a non-empty translation.
            optionHint = String.format(" (%s \"%s\")",
                    permissionName.substring(0, 1).toLowerCase() + permissionName.substring(1),
                    packageManager.getBackgroundPermissionOptionLabel());
        } else {
            optionHint = "";
        }
        String lastPart = instance.translateResource(R.string.text_share_background_location_disclosure_3);
        String huntingMode = instance.translateResource(R.string.menu_hunting_mode);
        try {
            // The third part gets the quoted hunting-mode name as its first format argument.
            lastPart = String.format(lastPart, "\"" + huntingMode + "\"");
        } catch (Exception e) {
            // Keep the text unformatted if it does not accept the mode name.
        }
        return firstPart + optionHint + ".\n\n" + instance.translateResource(R.string.text_share_background_location_disclosure_2) + "\n\n" + lastPart;
    }

    /**
     * From API 29 only the background permission counts; earlier, foreground location access is
     * treated as background access.
     */
    public static boolean hasBackgroundLocationPermission(Context context) {
        if (isQOrLater()) {
            return ContextCompat.checkSelfPermission(context, BACKGROUND_LOCATION_PERMISSION) == 0;
        }
        return LocationPermissionHelper.hasLocationPermissions(context);
    }

    @Override
    public final boolean isGranted() {
        return hasBackgroundLocationPermission(this.activity);
    }

    @Override
    public final void request() {
        if (hasBackgroundLocationPermission(this.activity)) {
            MapActivity.startHunting();
        } else if (AppPreferences.getPreferences().getBoolean("firstBgLocationPermRequestPref", true) || needsRationale()) {
            showRationale(new MapLoadCallback((MapPermissionCallback) this));
        } else {
            // The settings dialog uses request code 8002, the same code onUnresolved passes to
            // requestPermissions.
            showGoToSettingsDialog(this.activity.getSupportFragmentManager(), REQUIRED_DIALOG_TAG, this.title, buildExplanationMessage(), 8002);
        }
    }

    @Override
    public final void onUnresolved() {
        // Below API 29 nothing is requested, because isGranted already falls back to foreground
        // access.
        if (isQOrLater()) {
            String[] strArr = {BACKGROUND_LOCATION_PERMISSION};
            ActivityCompat.requestPermissions(this.activity, strArr, 8002);
        }
    }

    @Override
    public final boolean needsRationale() {
        return isQOrLater() && shouldShowRationale(this.activity, BACKGROUND_LOCATION_PERMISSION);
    }

    @Override
    public final void showRationale(PermissionCallback permissionCallback) {
        showRationaleDialog(this.activity.getSupportFragmentManager(), EXPLANATION_DIALOG_TAG, this.title, buildExplanationMessage(), true, permissionCallback);
    }
}
