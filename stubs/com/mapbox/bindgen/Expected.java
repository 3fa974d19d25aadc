package com.mapbox.bindgen;

/**
 * Stand-in for the Mapbox bindgen Expected (not served): holds either an error or a value.
 */
public final class Expected<E, V> {
    private final E error;
    private final V value;
    private final boolean isError;

    Expected(E error, V value, boolean isError) {
        this.error = error;
        this.value = value;
        this.isError = isError;
    }

    public boolean isError() {
        return isError;
    }

    public boolean isValue() {
        return !isError;
    }

    /** The error, or null when this holds a value. */
    public E getError() {
        return isError ? error : null;
    }

    /** The value, or null when this holds an error. */
    public V getValue() {
        return isError ? null : value;
    }

    @Override
    public String toString() {
        return isError ? "Expected(error=" + error + ")" : "Expected(value=" + value + ")";
    }

    /** A function applied to the error or the value. */
    public interface Transformer<T, R> {
        R invoke(T input);
    }
}
