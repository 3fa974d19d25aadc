package app.notifications;

/**
 * Posted when a notification has arrived.
 */
public final class NotificationEvent {
}
