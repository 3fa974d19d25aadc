package com.google.android.gms.internal.measurement;

import com.google.common.base.Optional;

/**
 * Process-wide cache of the flag overrides read from the hermetic overrides file. Null until the
 * file has been looked for once; absent when there is no file or the build does not allow it.
 */
public final class w6_2 {

    public static volatile Optional a;

    private w6_2() {
    }
}
