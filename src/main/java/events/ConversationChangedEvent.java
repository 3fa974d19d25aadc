package events;

/**
 * Posted when a conversation has changed; the conversation list loads again.
 */
public final class ConversationChangedEvent {
}
