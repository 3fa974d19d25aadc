package androidx.core.widget;

import android.app.NotificationManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.application.hunting.firebase.messaging.CloudMessageData$Category;

import notifications.NotificationHelper;

/**
 * Small helpers for push message data: removing the shown notifications of a category once its
 * messages were read, and reading enum values sent as text.
 */
public final class PushMessageUtils {

    private PushMessageUtils() {
    }

    /**
     * Removes the shown notifications of the category. Push notifications are tagged
     * "CATEGORY:teamId:conversationId" (empty parts when absent); a null teamId or conversationId
     * matches any value in that part. Before API 23 the shown notifications cannot be listed, so
     * nothing is removed.
     */
    public static void cancelNotifications(CloudMessageData$Category category, Integer teamId, Long conversationId) {
        NotificationManager manager = NotificationHelper.getNotificationManager();
        if (manager == null || category == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            String tag = shown.getTag();
            if (tag == null) {
                continue;
            }
            String[] parts = tag.split(":", -1);
            if (parts.length != 3 || !parts[0].equals(category.name())) {
                continue;
            }
            if (teamId != null && !parts[1].equals(String.valueOf(teamId))) {
                continue;
            }
            if (conversationId != null && !parts[2].equals(String.valueOf(conversationId))) {
                continue;
            }
            manager.cancel(tag, shown.getId());
        }
    }

    /** The constant of the enum named by the text, or the fallback for null or unknown text. */
    public static <E extends Enum<E>> E parseEnum(Class<E> enumClass, String name, E fallback) {
        if (name == null) {
            return fallback;
        }
        try {
            return Enum.valueOf(enumClass, name);
        } catch (IllegalArgumentException unknown) {
            return fallback;
        }
    }
}
