package app.model3;

/**
 * Posted when data has changed on the server and been stored.
 */
public final class DataChangedEvent {
}
