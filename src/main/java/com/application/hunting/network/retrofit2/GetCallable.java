/*
 * Holds the client and a prebuilt okhttp RequestBody. Nothing is sent at construction; the body is
 * handed to createFeed only when call() runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;
import okhttp3.RequestBody;


/**
 * Defers client.api.createFeed(request) until call() and returns its result unchanged.
 */
public final class GetCallable implements Callable {
    public final ApiClient client;
    public final RequestBody request;

    public GetCallable(ApiClient client, RequestBody request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final Object call() {
        return client.api.createFeed(request);
    }
}
