package app.presenter;

/**
 * Marks a presenter contract whose implementations receive app event-bus events through their
 * onEvent* methods once registered on the bus.
 */
public interface EventBusSubscriber {
}
