package events;

/**
 * Posted at once when a map setting is changed in the map settings form.
 */
public final class SettingsChangedEvent {
}
