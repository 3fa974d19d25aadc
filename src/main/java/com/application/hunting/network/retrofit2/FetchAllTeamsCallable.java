/*
 * Defers ApiService.getSettings on dataManager's client until call() runs and returns its result
 * unchanged. It makes no other request.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchAllTeamsCallable implements Callable {
    public final ApiClient dataManager;

    public FetchAllTeamsCallable(ApiClient dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.getSettings();
    }
}
