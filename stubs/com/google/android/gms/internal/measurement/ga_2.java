package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a minified measurement (Google Analytics) flag group (not served): whole-number
 * flags, each 0 here.
 */
public final class ga_2 {
    public static final MeasurementFlag<Long> q = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> r = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> O = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> W = new MeasurementFlag<>(0L);
}
