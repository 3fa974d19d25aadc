package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a minified measurement (Google Analytics) flag group (not served): on/off flags,
 * each off here.
 */
public final class xb_2 {
    public static final MeasurementFlag<Boolean> d = new MeasurementFlag<>(false);
    public static final MeasurementFlag<Boolean> f = new MeasurementFlag<>(false);
}
