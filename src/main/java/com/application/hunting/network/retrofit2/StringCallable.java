/*
 * Keeps value as passed. shutdownEtrack receives it only when call() runs, so building the
 * Callable sends nothing, and the Callable can be invoked later.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.shutdownEtrack(value) until call() and returns its result.
 */
public final class StringCallable implements Callable {
    public final ApiClient client;
    public final String value;

    public StringCallable(ApiClient client, final String value) {
        this.client = client;
        this.value = value;
    }

    @Override
    public final Object call() {
        return client.api.shutdownEtrack(value);
    }

}
