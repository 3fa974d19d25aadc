package searchevents;

/**
 * Asks the map screen to show a user's details.
 */
public final class ShowUserDetailsEvent {

    /**
     * Id of the user; null keeps the open forms.
     */
    public final Long userId;

    public ShowUserDetailsEvent(Long userId) {
        this.userId = userId;
    }
}
