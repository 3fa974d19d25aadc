package app.sync;

/**
 * Posted when a sync has started.
 */
public final class SyncStartedEvent {
}
