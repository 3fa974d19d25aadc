package searchevents;

/**
 * Asks the map screen to close the user form and the form below it.
 */
public final class UserFormsClosedEvent {
}
