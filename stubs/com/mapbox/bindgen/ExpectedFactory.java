package com.mapbox.bindgen;

/**
 * Stand-in for the Mapbox bindgen ExpectedFactory (not served): makes error and value results.
 */
public final class ExpectedFactory {
    private ExpectedFactory() {
    }

    public static <E, V> Expected<E, V> createValue(V value) {
        return new Expected<>(null, value, false);
    }

    /** A success that carries no value. */
    public static <E> Expected<E, None> createNone() {
        return new Expected<>(null, None.getInstance(), false);
    }

    public static <E, V> Expected<E, V> createError(E error) {
        return new Expected<>(error, null, true);
    }
}
