package events;

/**
 * Posted when a track setting has been changed in the traces form.
 */
public final class TracesChangedEvent {
}
