package refresh;

/**
 * Posted when the login session has been restored.
 */
public final class SessionRestoredEvent {
}
