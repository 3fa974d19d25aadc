package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * Stand-in for a minified measurement (Google Analytics) flag-group supplier (not served): e gives
 * the {@link ga_2} flag group.
 */
public final class ea_2 {
    public static final Supplier<ga_2> e = ga_2::new;

    private ea_2() {
    }
}
