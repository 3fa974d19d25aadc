package eventbus;

/**
 * A general event on the app event bus.
 */
public final class BusEvent {
}
