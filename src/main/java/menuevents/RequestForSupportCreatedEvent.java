package menuevents;

/**
 * Posted when a request for support has been created.
 */
public final class RequestForSupportCreatedEvent {
}
