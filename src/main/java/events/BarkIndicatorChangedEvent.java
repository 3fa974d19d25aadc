package events;

/**
 * Posted when a tracker's bark indicator setting has been saved on the server.
 */
public final class BarkIndicatorChangedEvent {
}
