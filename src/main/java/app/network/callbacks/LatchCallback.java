package app.network.callbacks;

/**
 * Told when an operation has ended, whatever its outcome, so that a waiting thread can go on.
 */
public interface LatchCallback {

    void onComplete();
}
