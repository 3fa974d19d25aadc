/*
 * Runnable that does nothing when run and prints as EmptyRunnable.
 */
package app.functional;

public final class EmptyRunnable implements Runnable {
    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return "EmptyRunnable";
    }
}
