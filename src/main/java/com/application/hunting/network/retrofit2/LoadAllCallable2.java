/*
 * Defers the team union connection request: each call() asks the client's api again and returns
 * its result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadAllCallable2 implements Callable {

    public final ApiClient repository;

    public LoadAllCallable2(final ApiClient repository1) {
        repository = repository1;
    }

    @Override
    public final Object call() {
        return repository.api.getTeamUnionConnection();
    }
}
