package showevents;

/**
 * Asks the map to centre on a user: the own username centres on the device location.
 */
public final class ShowUserOnMapEvent {

    /**
     * Username of the user to show; null shows nothing.
     */
    public final String username;

    public ShowUserOnMapEvent(String username) {
        this.username = username;
    }
}
