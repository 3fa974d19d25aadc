package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * The fetchAll request is made only when call() runs.
 */
public final class FetchAllCallable implements Callable {

    public final DataManager repository;

    public FetchAllCallable(final DataManager repository1) {
        repository = repository1;
    }

    @Override
    public final Object call() {
        return repository.api.fetchAll();
    }
}
