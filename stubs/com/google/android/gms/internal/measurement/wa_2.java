package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * Stand-in for a minified measurement (Google Analytics) flag-group holder (not served): e.c gives
 * the {@link ya_2} flag group.
 */
public final class wa_2 {
    public static final wa_2 e = new wa_2();

    public final Supplier<ya_2> c = ya_2::new;

    private wa_2() {
    }
}
