package app.dogs;

/**
 * Result of replacing the stored trackers; posted when the trackers have been fetched and saved.
 */
public final class TrackersSavedResult {
}
