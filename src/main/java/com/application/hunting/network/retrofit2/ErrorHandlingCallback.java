/*
 * Extends ApiCallback so that response errors and network failures both pass through the client's
 * ApiServiceConfig. Errors reach an ErrorDispatchConsumer only while the listener is enabled.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.BiFunction;
import java.util.function.Function;

import network.ResponseCallback;

public class ErrorHandlingCallback extends ApiCallback {

    public final ApiClient client;

    /**
     * The responseErrorMapper argument is replaced below. Response errors always go through
     * client.apiServiceConfig, and the error listener starts disabled.
     */
    public ErrorHandlingCallback(ApiClient client, ResponseCallback callback,
                                 BiFunction completeFunction, Function responseErrorMapper) {
        super(callback, completeFunction, responseErrorMapper);

        this.client = client;

        ApiServiceConfig dependencies = client.apiServiceConfig;
        this.responseErrorMapper = (Function<retrofit2.Response<?>, EHAPIError>) response -> dependencies.toApiError(response);
        // Network failures use the same config as response errors, wrapped in
        // ErrorHandlerFunction.
        this.networkErrorMapper = new ErrorHandlerFunction(dependencies);

        // This call is virtual, so a subclass override runs here before the subclass constructor
        // body, with subclass fields not yet set.
        setErrorListenerEnabled(false);
    }

    public void setErrorListenerEnabled(boolean enabled) {
        // Each enable builds a new ErrorDispatchConsumer bound to client; disabling drops the
        // current one.
        errorListener = enabled ? new ErrorDispatchConsumer(client) : null;
    }
}
