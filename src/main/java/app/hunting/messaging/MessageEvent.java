package app.hunting.messaging;

/**
 * Posted when a message has arrived.
 */
public final class MessageEvent {
}
