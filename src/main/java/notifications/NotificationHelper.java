package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.application.hunting.EasyhuntApp;

/**
 * Access to the system notification service and the app's default notification channel.
 */
public final class NotificationHelper {

    /** The channel created at start-up for the app's own notifications. */
    public static final String DEFAULT_CHANNEL_ID = "EH_DEFAULT_NOTIFICATION_CHANNEL";

    private NotificationHelper() {
    }

    /** Null when the service is not available. */
    public static NotificationManager getNotificationManager() {
        return (NotificationManager) EasyhuntApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Whether notifications posted on the channel reach the user: the app's notifications are on
     * and, from API 26, the channel exists and the user has not turned it off.
     */
    public static boolean isChannelEnabled(String channelId) {
        if (!NotificationManagerCompat.from(EasyhuntApp.appContext).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getNotificationManager();
            NotificationChannel channel = manager != null ? manager.getNotificationChannel(channelId) : null;
            return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    /** A plain notification on the default channel with the app icon, removed when tapped. */
    public static Notification buildNotification(Context context, String title, String text) {
        return builder(context, DEFAULT_CHANNEL_ID, title, text).build();
    }

    /** The plain notification's builder, on the given channel. */
    public static NotificationCompat.Builder builder(Context context, String channelId, String title, String text) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);
    }
}
