/*
 * Defers a dog deletion request: call() passes the stored id to the api's deleteDog and returns
 * that result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ByIdCallable implements Callable {

    public final ApiClient repository;
    public final Long id;

    public ByIdCallable(final ApiClient repository1, final Long id1) {
        repository = repository1;
        id = id1;
    }

    @Override
    public final Object call() {
        return repository.api.deleteDog(id);
    }
}
