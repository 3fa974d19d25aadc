/*
 * The id is a primitive long, so it cannot be null; client.api is dereferenced only inside call(),
 * so an unset api fails then, not at construction.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.getNewFollowers(id) until call() and returns its result.
 */
public final class IdCallable implements Callable {

    public final ApiClient client;
    public final long id;

    public IdCallable(ApiClient client, long id) {
        this.client = client;
        this.id = id;
    }

    @Override
    public final Object call() {
        return client.api.getNewFollowers(id);
    }

}
