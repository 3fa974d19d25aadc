package events;

/**
 * Posted when the info button of the guest code list is clicked.
 */
public final class GuestCodeInfoEvent {
}
