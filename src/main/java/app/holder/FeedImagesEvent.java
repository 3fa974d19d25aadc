package app.holder;

/**
 * Posted when the feed images have changed.
 */
public final class FeedImagesEvent {
}
