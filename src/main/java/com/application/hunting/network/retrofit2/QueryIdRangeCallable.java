/*
 * Deferred getHuntActivity request over the two ids given at construction; call() returns the
 * api's result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class QueryIdRangeCallable implements Callable {
    public final ApiClient repository;
    public final Long startId;
    public final Long endId;

    public QueryIdRangeCallable(final ApiClient repository, final Long startId, final Long endId) {
        this.repository = repository;
        this.startId = startId;
        this.endId = endId;
    }

    @Override
    public final Object call() {
        // Unboxing to long throws NullPointerException in call() if either id is null.
        final long longValue = this.startId;
        final long longValue2 = this.endId;
        return this.repository.api.getHuntActivity(longValue, longValue2);
    }

}
