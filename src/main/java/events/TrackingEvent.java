package events;

/**
 * Asks the traces form to announce its collected tracking changes to the map.
 */
public final class TrackingEvent {
}
