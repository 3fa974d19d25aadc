/*
 * Handles a failed request by casting the error to EHAPIError, stopping
 * LocationTimers.brilaRioTimer and posting a new ErrorEvent on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import app.model2.ErrorEvent;
import app.hunting.background.LocationTimers;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ErrorConsumer implements Consumer {

    @Override
    public final void accept(Object throwableWEH) {

        // An argument that is not an EHAPIError throws ClassCastException here, before the timer
        // is stopped.
        EHAPIError error = (EHAPIError)throwableWEH;

        error.toString();

        LocationTimers.brilaRioTimer.stop();
        EasyhuntApp.eventBus.post(new ErrorEvent());
    }
}
