package com.google.android.gms.internal.measurement;

/**
 * Lock object shared by the flag readers.
 */
public final class g7_2 {

    public static final Object f = new Object();

    private g7_2() {
    }
}
