package events;

/**
 * Asks the map settings form to announce its collected changes to the map; the drawer's
 * MenuClosedEvent is one.
 */
public interface SettingsEvent {
}
