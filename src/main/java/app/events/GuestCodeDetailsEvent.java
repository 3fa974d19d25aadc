package app.events;

/**
 * Asks to show the details of a guest code.
 */
public final class GuestCodeDetailsEvent {

    /**
     * Id of the guest code.
     */
    public final Long guestCodeId;

    public GuestCodeDetailsEvent(Long guestCodeId) {
        this.guestCodeId = guestCodeId;
    }
}
