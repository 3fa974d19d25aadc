package menuevents;

/**
 * Asks the map screen to close the menu drawer.
 */
public final class FeedEventClose {
}
