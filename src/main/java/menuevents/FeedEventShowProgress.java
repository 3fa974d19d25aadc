package menuevents;

/**
 * Asks the map screen to show the menu drawer's progress.
 */
public final class FeedEventShowProgress {
}
