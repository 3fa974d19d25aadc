package events;

/**
 * Posted when a follow state button is clicked for an item that is not a user.
 */
public final class FollowStateClickEvent {
}
