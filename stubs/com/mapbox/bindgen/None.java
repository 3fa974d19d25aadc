package com.mapbox.bindgen;

/**
 * Stand-in for the Mapbox bindgen None (not served): the value of a result that carries none.
 */
public final class None {
    private static final None INSTANCE = new None();

    private None() {
    }

    public static None getInstance() {
        return INSTANCE;
    }
}
