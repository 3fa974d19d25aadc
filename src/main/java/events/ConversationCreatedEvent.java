package events;

/**
 * Posted when a conversation has been created on the server.
 */
public final class ConversationCreatedEvent {
}
