package view;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;

public final class RxErrorHandler implements bf.d_2, EventsServiceResponseCallback {

    @Override
    public void run(@NonNull Expected expected) {
        MapTelemetryImpl.a(expected);
    }

    @Override
    public void accept(Object object) {
        // Any argument that is not a Throwable raises ClassCastException here.
        Throwable throwable = (Throwable) object;

        if (throwable instanceof UndeliverableException) {
            // The cause is unwrapped first so that the checks below see the real error.
            throwable = throwable.getCause();
        }

        /* Ignore I/O errors */
        if (throwable instanceof IOException) {
            return;
        }

        /* Ignore when a blocked thread is interrupted */
        if (throwable instanceof InterruptedException) { return; }
        if ((throwable instanceof RuntimeException) && (throwable.getCause() instanceof InterruptedException)) { return; }

        // Only NullPointerException, IllegalArgumentException and IllegalStateException reach the
        // thread's uncaught handler; every other error is dropped silently.
        if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(
                    Thread.currentThread(),
                    throwable
            );
        } else if (throwable instanceof IllegalStateException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(
                    Thread.currentThread(),
                    throwable
            );
        }
    }
}
