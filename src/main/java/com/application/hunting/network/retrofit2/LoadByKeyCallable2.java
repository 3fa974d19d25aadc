/*
 * Calls ApiService.getGameCameraInfo with the id fixed at construction only when call() runs,
 * returning that result. Repeated calls pass the same id.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadByKeyCallable2 implements Callable {
    public final ApiClient dataManager;
    public final long id;

    public LoadByKeyCallable2(ApiClient dataManager, long id) {
        this.dataManager = dataManager;
        this.id = id;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.getGameCameraInfo(this.id);
    }
}
