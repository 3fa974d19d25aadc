package events;

/**
 * Posted when the user search is closed.
 */
public final class SearchClosedEvent {
}
