/*
 * Calls ApiService.deleteGarminUnit with the id fixed at construction, only once call() runs, and
 * returns that call's result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadLongCallable implements Callable {
    public final ApiClient dataManager;
    public final long id;

    public LoadLongCallable(ApiClient dataManager, long id) {
        this.dataManager = dataManager;
        this.id = id;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.deleteGarminUnit(this.id);
    }
}
