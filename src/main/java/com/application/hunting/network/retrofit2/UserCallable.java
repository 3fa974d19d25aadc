package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.getTrackers() until call() and returns its result.
 */
public final class UserCallable implements Callable {

    public final ApiClient client;

    public UserCallable(ApiClient client) {
        this.client = client;
    }

    @Override
    public final Object call() {
        return client.api.getTrackers();
    }

}
