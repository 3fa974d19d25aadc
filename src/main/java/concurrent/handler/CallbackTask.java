/*
 * Runs callable on the current thread, then posts its result with callback to handler. If callable
 * throws, the exception is swallowed and null is delivered instead.
 */
package concurrent.handler;

import android.os.Handler;

import app.database.ResultCallback;

import java.util.concurrent.Callable;

import tasks.CallbackResult;

public final class CallbackTask implements Runnable {

    public Callable callable;
    public ResultCallback callback;
    public Handler handler;

    @Override
    public final void run() {
        Object result = null;

        try {
            result = callable.call();
        } catch (Exception ignored) {
        }

        handler.post(new CallbackResult(callback, result));
    }

}
