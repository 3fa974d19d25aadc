/*
 * Handles a map telemetry result and errors consumed as Objects. accept unwraps an
 * UndeliverableException, drops I/O and interruption errors, hands NullPointerException,
 * IllegalArgumentException and IllegalStateException to the current thread's uncaught handler, and
 * logs the rest.
 */
package view;

import android.util.Log;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceResponseCallback;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import io.reactivex.functions.Consumer;

public final class RxErrorHandler implements Consumer, EventsServiceResponseCallback {

    @Override
    public void run(@NonNull Expected expected) {
        // Result of a map telemetry send: a failure is only logged.
        if (expected.isError()) {
            Log.w("MapTelemetry", "Failed to send event: " + expected.getError());
        }
    }

    @Override
    public void accept(Object object) {
        // Anything that is not a Throwable fails here with ClassCastException.
        Throwable throwable = (Throwable) object;

        if (throwable instanceof UndeliverableException) {
            // Unwraps one level only; a null cause falls through every check to the log branch.
            throwable = throwable.getCause();
        }

        /* Ignore I/O errors */
        if (throwable instanceof IOException) {
            return;
        }

        /* Ignore when a blocked thread is interrupted */
        if (throwable instanceof InterruptedException) { return; }
        // Also drops a RuntimeException whose direct cause is an InterruptedException.
        if ((throwable instanceof RuntimeException) && (throwable.getCause() instanceof InterruptedException)) { return; }

        // Only NullPointerException, IllegalArgumentException and IllegalStateException reach the
        // thread's uncaught handler; every other error is logged.
        if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
            // getUncaughtExceptionHandler falls back to the thread group when no handler is set on
            // the thread.
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(
                    Thread.currentThread(),
                    throwable
            );
        } else if (throwable instanceof IllegalStateException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(
                    Thread.currentThread(),
                    throwable
            );
        } else {
            Log.w("RxErrorHandler", "Undeliverable exception received", throwable);
        }
    }
}
