/*
 * Forwards API errors to the event bus of the given ApiClient, wrapped in a new ErrorHolder, but
 * skips errors whose type is UNAUTHORIZED_ERROR.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import app.errors2.ErrorHolder;

import java.util.function.Consumer;

public final class ApiErrorConsumer implements Consumer<EHAPIError> {
    public final ApiClient service;
    
    public ApiErrorConsumer(ApiClient service) {
        this.service = service;
    }
    
    @Override
    public void accept(EHAPIError t) {
        t.toString();
        // Unauthorized errors never reach the bus here, while every other type, including a null
        // type, is posted.
        if (t.getErrorType() != EHAPIErrorType.UNAUTHORIZED_ERROR) {
            ErrorHolder holder = new ErrorHolder();
            holder.error = t;
            service.eventBus.post(holder);
        }
    }
}
