package navigation;

/**
 * Asks to show a user's profile.
 */
public final class ViewUserProfileEvent {

    /**
     * Id of the user.
     */
    public final Long userId;

    public ViewUserProfileEvent(Long userId) {
        this.userId = userId;
    }
}
