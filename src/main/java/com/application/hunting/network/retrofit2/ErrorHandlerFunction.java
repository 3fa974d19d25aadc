/*
 * Converts any throwable into an EHAPIError, reports it to the owning config's onError, and then
 * returns it so the stream carries the mapped error.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import java.io.IOException;
import java.util.function.Function;

public final class ErrorHandlerFunction implements Function {

    public final ApiServiceConfig owner;

    public ErrorHandlerFunction(final ApiServiceConfig manager1) {
        owner = manager1;
    }

    @Override
    public final Object apply(Object o) {
    ApiServiceConfig owner1 = owner;
    Throwable throwable = (Throwable) o;
    // Throws if the config returns no error mapper.
    owner1.getErrorMapper().getClass();
    // IOException and its subclasses, such as a socket timeout, count as network errors. Anything
    // else, a runtime exception included, counts as generic.
    EHAPIErrorType type = throwable instanceof IOException ? EHAPIErrorType.NETWORK_ERROR : EHAPIErrorType.GENERIC_ERROR;
    EHAPIError apiError = new EHAPIError(type, throwable);
    owner1.onError(apiError);
    return apiError;
    }
}
