package app.holder;

/**
 * Posted when a feed post has changed.
 */
public final class FeedPostChangedEvent {
}
