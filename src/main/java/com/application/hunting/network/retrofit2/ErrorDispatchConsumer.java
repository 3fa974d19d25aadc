/*
 * Turns a failure into an event on the client's event bus, so bus subscribers handle it rather
 * than the stream that failed.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import app.errors2.ErrorHolder;
import app.errors2.ThrowableHolder;

import java.util.function.Consumer;

public final class ErrorDispatchConsumer implements Consumer {

    public final ApiClient repository;

    public ErrorDispatchConsumer(final ApiClient repository1) {
        repository = repository1;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        ApiClient repository1 = repository;
        // Null check on the client, made before anything is posted.
        repository1.getClass();
        // API errors are posted inside an ErrorHolder and every other throwable inside a
        // ThrowableHolder, so subscribers can tell mapped errors from raw exceptions by event
        // type.
        if (throwable instanceof EHAPIError) {
            EHAPIError error = (EHAPIError) throwable;
            ErrorHolder holder = new ErrorHolder();
            holder.error = error;
            repository1.eventBus.post(holder);
        } else {
            ThrowableHolder throwableHolder = new ThrowableHolder(throwable);
            repository1.eventBus.post(throwableHolder);
        }
    }
}
