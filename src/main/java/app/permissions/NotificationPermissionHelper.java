/*
 * Asks for notification permission from a FeedActivity through the PermissionRequester flow.
 * Granted state is read from NotificationManagerCompat, so it reflects whether notifications are
 * enabled, not only the runtime permission. Requests and rationale checks happen only on API level
 * 33 and later, with request code 8004. The onGranted, onDenied and onAccepted hooks are empty, so
 * this helper does nothing further after the user answers.
 */
package app.permissions;

import android.os.Build;

import app.strings.TranslationManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.utils.PermissionRequester;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

public final class NotificationPermissionHelper extends PermissionRequester {
    /**
     * The tag starts with the class name, so this dialog is not confused with the location
     * helpers' dialogs.
     */
    public static final String EXPLANATION_DIALOG_TAG;
    // Notifications need a runtime permission only from Android 13 on.
    public static final String POST_NOTIFICATIONS_PERMISSION = Build.VERSION.SDK_INT >= 33 ? "android.permission.POST_NOTIFICATIONS" : null;

    public final FeedActivity activity;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append(NotificationPermissionHelper.class.getName());
        sb.append(":PERMISSIONS_EXPLANATION_DIALOG");
        EXPLANATION_DIALOG_TAG = sb.toString();
    }

    public NotificationPermissionHelper(FeedActivity feedActivity) {
        this.activity = feedActivity;
    }

    @Override
    public final boolean isGranted() {
        return NotificationManagerCompat.from(EasyhuntApp.appContext).areNotificationsEnabled();
    }

    @Override
    public final void onGranted() {
    }

    @Override
    public final void onDenied() {
    }

    @Override
    public final void onAccepted() {
    }

    @Override
    public final void onUnresolved() {
        // Below API 33 POST_NOTIFICATIONS_PERMISSION is null, so this version check also keeps a
        // null out of the request array.
        if (Build.VERSION.SDK_INT >= 33) {
            String[] strArr = {POST_NOTIFICATIONS_PERMISSION};
            ActivityCompat.requestPermissions(this.activity, strArr, 8004);
        }
    }

    @Override
    public final boolean needsRationale() {
        return Build.VERSION.SDK_INT >= 33 && shouldShowRationale(this.activity, POST_NOTIFICATIONS_PERMISSION);
    }

    @Override
    public final void showRationale(PermissionCallback permissionCallback) {
        TranslationManager instance = TranslationManager.getInstance();
        // The title and message are translated through TranslationManager, like the
        // background-location disclosure.
        showRationaleDialog(this.activity.getSupportFragmentManager(), EXPLANATION_DIALOG_TAG, instance.translateResource(R.string.dialog_explanation_notification_permissions_title), instance.translateResource(R.string.dialog_explanation_notification_permissions_message), true, permissionCallback);
    }
}
