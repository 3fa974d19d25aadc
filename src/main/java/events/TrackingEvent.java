package events;

/**
 * Asks the traces form to announce its collected tracking changes to the map; the drawer's
 * MenuClosedEvent is one.
 */
public interface TrackingEvent {
}
