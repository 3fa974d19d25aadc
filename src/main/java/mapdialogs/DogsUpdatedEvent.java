package mapdialogs;

/**
 * Posted when the stored dogs have changed; the map redraws the dog markers.
 */
public final class DogsUpdatedEvent {
}
