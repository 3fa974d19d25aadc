package dogevents;

/**
 * Posted when fetching the trackers failed.
 */
public final class TrackersFetchedFail {
}
