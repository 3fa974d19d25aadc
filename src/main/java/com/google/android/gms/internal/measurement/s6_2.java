package com.google.android.gms.internal.measurement;

import androidx.collection.SimpleArrayMap;

/**
 * Flag overrides read from the hermetic overrides file: package name to a map of flag name to
 * value.
 */
public final class s6_2 {

    public final SimpleArrayMap overrides;

    public s6_2(SimpleArrayMap overrides) {
        this.overrides = overrides;
    }
}
