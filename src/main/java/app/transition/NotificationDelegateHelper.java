/*
 * Sets the notification delegate of the given manager to a fixed package name.
 */
package app.transition;

import android.app.NotificationManager;

public abstract class NotificationDelegateHelper {

    public static void setDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
