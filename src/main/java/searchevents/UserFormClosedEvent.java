package searchevents;

/**
 * Asks the map screen to close the user form.
 */
public final class UserFormClosedEvent {
}
