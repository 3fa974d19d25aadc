/*
 * Deferred request for one team's feed: call() sends the team id captured at construction together
 * with a fixed 12.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchPagedCallable implements Callable {
    public final ApiClient dataManager;

    public final long teamId;

    public FetchPagedCallable(ApiClient dataManager, long teamId) {
        this.dataManager = dataManager;
        this.teamId = teamId;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.getTeamFeed(this.teamId, 12);
    }
}
