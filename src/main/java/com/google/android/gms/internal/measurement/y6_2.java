package com.google.android.gms.internal.measurement;

import androidx.collection.ArrayMap;

/**
 * Shared map of flag default values, keyed by flag name.
 */
public final class y6_2 {

    public static final ArrayMap a = new ArrayMap();

    private y6_2() {
    }
}
