package syncevents;

/**
 * Posted when the data sync has finished; the map refreshes its dynamic layers.
 */
public final class DataSyncedEvent {
}
