/*
 * Defers the getBrilario request: each call() asks the client's api again and hands back its
 * result as is.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadLatestCallable implements Callable {

    public final ApiClient repository;

    public LoadLatestCallable(final ApiClient repository1) {
        repository = repository1;
    }

    @Override
    public final Object call() {
        return repository.api.getBrilario();
    }
}
