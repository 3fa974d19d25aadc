package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a minified measurement (Google Analytics) flag group (not served): number flags,
 * each 0 here.
 */
public final class ub_2 {
    public static final MeasurementFlag<Long> b = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Double> c = new MeasurementFlag<>(0.0);
    public static final MeasurementFlag<Long> d = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> e = new MeasurementFlag<>(0L);
}
