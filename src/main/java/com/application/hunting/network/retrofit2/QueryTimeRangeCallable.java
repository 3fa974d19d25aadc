/*
 * Deferred getConversationsFrom request: each call() passes the stored start and end times to the
 * repository's api and returns the result unchanged. Both are primitive longs, so neither can be
 * null.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class QueryTimeRangeCallable implements Callable {
    public final ApiClient repository;
    public final long startTime;
    public final long endTime;

    public QueryTimeRangeCallable(final ApiClient repository, final long startTime, final long endTime) {
        this.repository = repository;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object call() {
        return this.repository.api.getConversationsFrom(this.startTime, this.endTime);
    }

}
