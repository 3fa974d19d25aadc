/*
 * Defers the map settings request: each call() asks the client's api for getMapSettings and
 * returns that result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadFeedCallable implements Callable {

    public final ApiClient repository;

    public LoadFeedCallable(final ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return repository.api.getMapSettings();
    }
}
