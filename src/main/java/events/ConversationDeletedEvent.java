package events;

/**
 * Posted when a conversation has been deleted; the conversation list loads again.
 */
public final class ConversationDeletedEvent {
}
