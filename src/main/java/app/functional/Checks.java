/*
 * Small argument checks: null-tolerant equality, a null check with a message, and a positive-int
 * check.
 */
package app.functional;

import support.NoopHandler;

public abstract class Checks {

    public static final NoopHandler NOOP_INSTANCE = new NoopHandler();

    public static boolean equalsNullable(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero fails too: checkPositive(0, "count") throws "count > 0 required but it was 0".
     */
    public static void checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }
}
