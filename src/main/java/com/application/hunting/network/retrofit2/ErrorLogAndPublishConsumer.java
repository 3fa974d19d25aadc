/*
 * Takes an EHAPIError and posts a new RetryExhaustedEvent on the app event bus. An argument of any
 * other type makes the cast throw.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import app.errors2.RetryExhaustedEvent;

import java.util.function.Consumer;

public final class ErrorLogAndPublishConsumer implements Consumer {
    @Override
    public final void accept(Object o) {
        ((EHAPIError) o).toString();
        EasyhuntApp.eventBus.post(new RetryExhaustedEvent());
    }
}
