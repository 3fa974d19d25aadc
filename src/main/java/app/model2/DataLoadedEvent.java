package app.model2;

/**
 * Posted when the activity data has been loaded; the map screen updates its badge.
 */
public final class DataLoadedEvent {
}
