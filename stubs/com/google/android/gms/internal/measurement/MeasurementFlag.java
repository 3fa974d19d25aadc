package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics for Firebase (measurement) configuration flag (not served): a
 * fixed value read with b(). No flag service exists here, so each flag holds its type's zero.
 */
public final class MeasurementFlag<T> {
    private final T value;

    MeasurementFlag(T value) {
        this.value = value;
    }

    public T b() {
        return value;
    }
}
