/*
 * Passes the toSave list to ApiService.addPositions when call() runs and returns that result. The
 * list is held by reference, so addPositions receives any changes made to it before call().
 */
package com.application.hunting.network.retrofit2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadListCallable implements Callable {
    public final ApiClient dataManager;
    public final ArrayList toSave;

    public LoadListCallable(ApiClient dataManager, ArrayList toSave) {
        this.dataManager = dataManager;
        this.toSave = toSave;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.addPositions(this.toSave);
    }
}
