/*
 * Validates int arguments; the exception message names the argument and its value.
 */
package com.application.hunting.utils;

/**
 * Argument checks that fail with IllegalArgumentException.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /**
     * Returns the value unchanged, so a call can be inlined; zero passes, -1 throws.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
