package menuevents;

/**
 * Asks the map screen to open the dialer with a phone number.
 */
public final class CallPhoneEvent {

    /**
     * The number to dial.
     */
    public final String phoneNumber;

    public CallPhoneEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
