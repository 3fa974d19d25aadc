package talkevents;

/**
 * Posted when the chat button of a user bubble is clicked.
 */
public final class SyledorUserEvent {

    /**
     * Id of the user to chat with.
     */
    public final Long userId;

    public SyledorUserEvent(Long userId) {
        this.userId = userId;
    }
}
