package app.hunting.messaging;

/**
 * Posted when a messaging notification has arrived.
 */
public final class MessagingEvent {
}
