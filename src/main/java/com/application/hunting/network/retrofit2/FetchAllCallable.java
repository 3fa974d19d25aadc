/*
 * Defers the animals request: each call() asks the client's api for getAnimals again and returns
 * its result as is.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchAllCallable implements Callable {

    public final ApiClient repository;

    public FetchAllCallable(final ApiClient repository1) {
        repository = repository1;
    }

    @Override
    public final Object call() {
        return repository.api.getAnimals();
    }
}
