package navigation;

/**
 * Posted when a conversation started from a user has been saved.
 */
public final class ConversationSavedEvent {
}
