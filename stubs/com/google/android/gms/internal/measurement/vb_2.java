package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * Stand-in for a minified measurement (Google Analytics) flag-group supplier (not served): e gives
 * the {@link xb_2} flag group.
 */
public final class vb_2 {
    public static final Supplier<xb_2> e = xb_2::new;

    private vb_2() {
    }
}
