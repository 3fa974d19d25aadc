package app.holder;

/**
 * Asks the feed to load again.
 */
public final class FeedReloadEvent {
}
