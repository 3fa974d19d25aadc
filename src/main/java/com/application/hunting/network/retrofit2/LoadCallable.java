/*
 * Calls ApiService.deleteTracker with the stored id only when call() runs, so constructing the
 * object issues no request. The result is returned unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadCallable implements Callable {
    public final ApiClient dataManager;
    public final long id;

    public LoadCallable(ApiClient dataManager, long id) {
        this.dataManager = dataManager;
        this.id = id;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.deleteTracker(this.id);
    }
}
