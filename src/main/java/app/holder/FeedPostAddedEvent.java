package app.holder;

/**
 * Posted when a feed post has been added.
 */
public final class FeedPostAddedEvent {
}
