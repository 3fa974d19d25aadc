package events;

/**
 * Posted when a conversation has been read; the list updates its read state.
 */
public final class ConversationReadEvent {

    /**
     * Id of the conversation that was read.
     */
    public final Long conversationId;

    public ConversationReadEvent(Long conversationId) {
        this.conversationId = conversationId;
    }
}
