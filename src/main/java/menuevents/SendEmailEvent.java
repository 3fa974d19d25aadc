package menuevents;

/**
 * Asks the map screen to open an email app with an address.
 */
public final class SendEmailEvent {

    /**
     * The address to write to.
     */
    public final String email;

    public SendEmailEvent(String email) {
        this.email = email;
    }
}
