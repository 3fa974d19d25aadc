package app.notifications;

/**
 * Posted when a notification has been read.
 */
public final class NotificationReadEvent {
}
