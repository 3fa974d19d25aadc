package trackevents;

/**
 * Posted when a dog's track colour has been saved on the server.
 */
public final class DogTrackColorChangedEvent {
}
