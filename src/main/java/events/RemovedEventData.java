package events;

/**
 * Posted when a calendar event has been removed.
 */
public final class RemovedEventData {
}
