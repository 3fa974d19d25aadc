package menuevents;

/**
 * Asks the map screen to close the top form of the menu drawer.
 */
public final class FeedEventBack {
}
