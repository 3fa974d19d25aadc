/*
 * Wraps the Function in MappedCompletableFunction for completion and leaves the error listener
 * null, the same state the parent constructor sets.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Function;

import network.ResponseCallback;

public final class FunctionErrorHandlingCallback extends ErrorHandlingCallback {
    public FunctionErrorHandlingCallback(ApiClient client, ResponseCallback callback, Function function) {
        super(client, callback, new MappedCompletableFunction(function), null);
        this.errorListener = null;
    }
}
