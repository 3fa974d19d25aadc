/*
 * Defers the hunt types request: each call() asks the client's api for getHuntTypes and returns
 * that result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class SnapshotCallable implements Callable {

    public final ApiClient repository;

    public SnapshotCallable(final ApiClient repository1) {
        repository = repository1;
    }

    @Override
    public final Object call() {
        return repository.api.getHuntTypes();
    }
}
