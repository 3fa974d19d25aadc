package counters;

/**
 * Posted on the event bus after the unread message counters have been stored, so that badges
 * can read the new values.
 */
public final class CountersUpdatedEvent {
}
