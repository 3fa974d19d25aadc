package dogevents;

/**
 * Asks the map screen to close the dog form and the form below it.
 */
public final class DogFormsClosedEvent {
}
