package dao;

/**
 * Posted when a guest code has changed; the guest code list reads them again.
 */
public final class GuestCodeEvent {

    /**
     * Id of the changed guest code.
     */
    public final Long guestCodeId;

    public GuestCodeEvent(Long guestCodeId) {
        this.guestCodeId = guestCodeId;
    }
}
