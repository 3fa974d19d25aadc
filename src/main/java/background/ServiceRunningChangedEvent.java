package background;

/**
 * Posted when the position service has started or stopped running.
 */
public final class ServiceRunningChangedEvent {
}
