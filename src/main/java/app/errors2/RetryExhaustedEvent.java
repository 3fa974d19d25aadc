package app.errors2;

/**
 * Posted when sending the user's positions to the server keeps failing; the map screen tells the
 * user.
 */
public final class RetryExhaustedEvent {
}
