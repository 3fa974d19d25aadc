package events;

/**
 * Asks the map settings form to announce its collected changes to the map.
 */
public final class SettingsEvent {
}
