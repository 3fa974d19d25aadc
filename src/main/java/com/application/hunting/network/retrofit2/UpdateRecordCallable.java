/*
 * Deferred updateFeed request: each call() sends the FeedCreateRequest given at construction
 * through the repository's api and returns that call's result unchanged.
 */
package com.application.hunting.network.retrofit2;

import app.network.dto.FeedCreateRequest;

import java.util.concurrent.Callable;

public final class UpdateRecordCallable implements Callable {
    public final ApiClient repository;
    public final FeedCreateRequest request;

    public UpdateRecordCallable(final ApiClient repository, final FeedCreateRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Object call() {
        return this.repository.api.updateFeed(this.request);
    }

}
