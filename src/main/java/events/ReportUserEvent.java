package events;

/**
 * Asks the profile presenter to report a user.
 */
public final class ReportUserEvent {

    /**
     * Id of the reported user.
     */
    public Long userId;
}
