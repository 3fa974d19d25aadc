/*
 * Deferred request for a user's feed list: call() sends the user id with a fixed 12 as the second
 * argument.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class GetUserCallable implements Callable {
    public final ApiClient dataManager;

    public final long userId;

    public GetUserCallable(ApiClient dataManager, long userId) {
        this.dataManager = dataManager;
        this.userId = userId;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.getFeedList(this.userId, 12);
    }
}
