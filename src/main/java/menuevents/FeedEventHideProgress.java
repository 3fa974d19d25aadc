package menuevents;

/**
 * Asks the map screen to hide the menu drawer's progress.
 */
public final class FeedEventHideProgress {
}
