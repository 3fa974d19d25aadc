package app.network.callbacks;

/**
 * Receives the failure of an operation.
 */
public interface ResultCallback {

    void onError(Exception error);
}
