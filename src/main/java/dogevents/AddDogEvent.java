package dogevents;

/**
 * Asks the map screen to open the form for a new dog.
 */
public final class AddDogEvent {
}
