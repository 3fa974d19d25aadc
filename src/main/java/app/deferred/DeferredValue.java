package app.deferred;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for a value that is only known later; the real one is set into delegate when it
 * arrives.
 */
public class DeferredValue {

    public final AtomicReference<DeferredValue> delegate = new AtomicReference<>();
}
