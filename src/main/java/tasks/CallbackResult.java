package tasks;

import app.database.ResultCallback;

/**
 * Hands a finished task's result to its callback; posted to the callback's thread.
 */
public final class CallbackResult implements Runnable {

    public final ResultCallback callback;
    public final Object result;

    public CallbackResult(ResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
