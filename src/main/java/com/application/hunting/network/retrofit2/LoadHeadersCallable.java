/*
 * Deferred network call: each call() requests the map list from the repository's api and returns
 * the result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadHeadersCallable implements Callable {
    public final ApiClient repository;

    public LoadHeadersCallable(final ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return this.repository.api.getMapList();
    }

}
