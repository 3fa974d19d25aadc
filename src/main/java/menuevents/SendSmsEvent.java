package menuevents;

/**
 * Asks the map screen to open an SMS app with a phone number.
 */
public final class SendSmsEvent {

    /**
     * The number to text.
     */
    public final String phoneNumber;

    public SendSmsEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
