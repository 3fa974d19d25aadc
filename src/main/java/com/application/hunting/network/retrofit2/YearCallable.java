package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.getGarminUnits() until call() and returns its result.
 */
public final class YearCallable implements Callable {
    public final ApiClient client;

    public YearCallable(ApiClient client) {
        this.client = client;
    }

    @Override
    public final Object call() {
        return client.api.getGarminUnits();
    }
}
