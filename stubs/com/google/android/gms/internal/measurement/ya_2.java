package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a minified measurement (Google Analytics) flag group (not served): one on/off flag,
 * off here.
 */
public final class ya_2 {
    public static final MeasurementFlag<Boolean> a = new MeasurementFlag<>(false);
}
