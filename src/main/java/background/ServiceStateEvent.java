package background;

/**
 * Posted when the position service has changed its state.
 */
public final class ServiceStateEvent {
}
