package app.holder;

/**
 * Asks the feed images to load again.
 */
public final class RefreshEvent {
}
