/*
 * Deferred request for one user's feed profile: each call() sends the request for the user id
 * captured at construction.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchByIdCallable implements Callable {
    public final ApiClient dataManager;

    public final long userId;

    public FetchByIdCallable(ApiClient dataManager, long userId) {
        this.dataManager = dataManager;
        this.userId = userId;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.getFeedProfile(this.userId);
    }
}
