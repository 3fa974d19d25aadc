package app.holder;

/**
 * Posted when the feed users have been stored; the follower lists read them again.
 */
public final class SyncCompletedEvent {
}
