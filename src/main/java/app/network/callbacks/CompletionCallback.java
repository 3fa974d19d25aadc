package app.network.callbacks;

/**
 * Receives the result of a finished operation.
 */
public interface CompletionCallback {

    void onSuccess(Object data);
}
