/*
 * Defers a request: each call() passes the stored AuthToken to saveMessagingToken on the
 * ApiClient's api and returns that result unchanged.
 */
package com.application.hunting.network.retrofit2;

import app.messaging.AuthToken;

import java.util.concurrent.Callable;

public final class SaveTeamCallable implements Callable {
    public final ApiClient repository;
    public final AuthToken request;

    public SaveTeamCallable(ApiClient repository, AuthToken request) {

        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Object call() {
        return repository.api.saveMessagingToken(request);
    }
}
