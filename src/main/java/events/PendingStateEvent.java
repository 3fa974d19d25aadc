package events;

/**
 * Posted when the pending state of a follower row is clicked.
 */
public final class PendingStateEvent {
}
