package events;

/**
 * Asks the profile presenter to allow a user to follow the current user.
 */
public final class AllowFollowerEvent {

    /**
     * Id of the user who asked to follow.
     */
    public final long userId;

    public AllowFollowerEvent(long userId) {
        this.userId = userId;
    }
}
