/*
 * Construction only stores the client; client.api is read when call() runs, so the instance can be
 * handed off and executed later.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.getGarminDeviceModels() until call() and returns its result.
 */
public final class CountCallable implements Callable {
    public final ApiClient client;

    public CountCallable(ApiClient client) {
        this.client = client;
    }

    @Override
    public final Object call() {
        return client.api.getGarminDeviceModels();
    }
}
