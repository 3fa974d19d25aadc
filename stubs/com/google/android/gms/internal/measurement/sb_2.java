package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * Stand-in for a minified measurement (Google Analytics) flag-group supplier (not served): e gives
 * the {@link ub_2} flag group.
 */
public final class sb_2 {
    public static final Supplier<ub_2> e = ub_2::new;

    private sb_2() {
    }
}
