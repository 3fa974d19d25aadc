package app.holder;

/**
 * Posted when a feed post has been removed.
 */
public final class FeedPostRemovedEvent {
}
