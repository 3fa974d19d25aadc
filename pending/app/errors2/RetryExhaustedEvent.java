package app.errors2;

/**
 * Posted when sending the positions has failed too many times in a row.
 */
public final class RetryExhaustedEvent {
}
