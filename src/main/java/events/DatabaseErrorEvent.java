package events;

/**
 * Posted when a database transaction failed and was rolled back.
 */
public final class DatabaseErrorEvent {
}
