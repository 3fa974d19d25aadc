package app.lazy;

/**
 * Receives a lazily produced value once it is available.
 */
public interface LazyHandler {

    void handle(LazyValue value);
}
