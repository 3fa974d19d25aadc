/*
 * Defers ApiService.getTodayHunts on dataManager's client until call() runs, then returns that
 * call's result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchCurrentCallable implements Callable {
    public final ApiClient dataManager;

    public FetchCurrentCallable(ApiClient dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.getTodayHunts();
    }
}
