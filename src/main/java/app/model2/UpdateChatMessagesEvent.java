package app.model2;

/**
 * Posted when the chat messages have changed; the chat reads them again.
 */
public final class UpdateChatMessagesEvent {
}
