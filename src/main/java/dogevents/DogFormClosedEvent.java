package dogevents;

/**
 * Asks the map screen to close the dog form.
 */
public final class DogFormClosedEvent {
}
