package app.hunting.messaging;

/**
 * Posted when the unread message count has changed.
 */
public final class MessageCountEvent {
}
