package app.events.support;

/**
 * Posted when a request for support has been created from the login screen.
 */
public final class SupportRequestCreatedEvent {
}
