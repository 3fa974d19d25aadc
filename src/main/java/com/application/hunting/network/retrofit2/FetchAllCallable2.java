/*
 * Defers ApiService.clearBlocked on the client held by dataManager until call() runs, then returns
 * that call's result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchAllCallable2 implements Callable {
    public final ApiClient dataManager;

    public FetchAllCallable2(ApiClient dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.clearBlocked();
    }
}
