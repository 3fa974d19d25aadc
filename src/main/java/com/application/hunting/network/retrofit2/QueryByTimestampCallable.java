/*
 * Deferred getFollowers request: each call() passes the stored timestamp, a primitive long, to the
 * repository's api and returns the result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class QueryByTimestampCallable implements Callable {
    public final ApiClient repository;
    public final long timestamp;

    public QueryByTimestampCallable(final ApiClient repository, final long timestamp) {
        this.repository = repository;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        return this.repository.api.getFollowers(this.timestamp);
    }

}
