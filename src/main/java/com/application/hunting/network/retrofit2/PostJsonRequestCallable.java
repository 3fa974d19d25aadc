/*
 * Deferred restartEtrack request for the stored request id. Each call() builds a new empty JSON
 * object as the body, so no payload fields are sent.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class PostJsonRequestCallable implements Callable {
    public final ApiClient repository;
    public final String requestId;

    public PostJsonRequestCallable(final ApiClient repository, final String requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    @Override
    public final Object call() {
        final JsonObject object = new JsonObject();
        return this.repository.api.restartEtrack(this.requestId, object);
    }

}
