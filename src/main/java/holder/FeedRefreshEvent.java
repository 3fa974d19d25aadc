package holder;

/**
 * Posted on the event bus to make feed presenters load their feed again.
 */
public final class FeedRefreshEvent {
}
