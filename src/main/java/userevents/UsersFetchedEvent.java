package userevents;

/**
 * Posted when the team's users have been fetched and stored.
 */
public final class UsersFetchedEvent {
}
