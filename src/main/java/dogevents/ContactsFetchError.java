package dogevents;

/**
 * Posted when fetching the team's contacts failed.
 */
public final class ContactsFetchError {
}
