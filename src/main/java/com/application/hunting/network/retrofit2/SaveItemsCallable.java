/*
 * Deferred request for suggested follows: call() passes the stored list of user ids to the API
 * each time it runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SaveItemsCallable implements Callable {
    public final ApiClient dataManager;

    public final ArrayList userIds;

    public SaveItemsCallable(ApiClient dataManager, ArrayList userIds) {
        this.dataManager = dataManager;
        this.userIds = userIds;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.getSuggestedFollows(this.userIds);
    }
}
