package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.getOwnDogs() until call() and returns its result.
 */
public final class FetchCallable implements Callable {

    public final ApiClient client;

    public FetchCallable(ApiClient client) {
        this.client = client;
    }

    @Override
    public final Object call() {
        return client.api.getOwnDogs();
    }

}
