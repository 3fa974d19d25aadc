package app.sync;

/**
 * Posted when a sync has finished.
 */
public final class SyncFinishedEvent {
}
