package events;

/**
 * Posted when the current user's own name or picture is clicked in a feed comment.
 */
public final class OwnProfileClickEvent {
}
