package support;

/**
 * Shared placeholder task for places that need a handler but have nothing to do.
 */
public final class NoopHandler implements Runnable {

    @Override
    public void run() {
        // Intentionally does nothing.
    }
}
