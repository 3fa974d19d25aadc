package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

import okhttp3.c1_2;

/**
 * Defers client.api.get(request) until call() and returns its result unchanged.
 */
public final class GetCallable implements Callable {
    public final ApiClient client;
    public final c1_2 request;

    public GetCallable(ApiClient client, c1_2 request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final Object call() {
        return client.api.get(request);
    }
}
