/*
 * Sends item to ApiService.createHunt when call() runs and returns that result. The VelvoDexForm
 * is held by reference, so edits made before call() are included.
 */
package com.application.hunting.network.retrofit2;

import app.report.VelvoDexForm;

import java.util.concurrent.Callable;

public final class SaveCallable implements Callable {
    public final ApiClient dataManager;
    public final VelvoDexForm item;

    public SaveCallable(ApiClient dataManager, VelvoDexForm item) {
        this.dataManager = dataManager;
        this.item = item;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.createHunt(this.item);
    }
}
