package app.model2;

/**
 * Posted when a request has failed.
 */
public final class ErrorEvent {
}
