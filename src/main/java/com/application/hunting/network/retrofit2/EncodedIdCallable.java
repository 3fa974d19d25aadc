/*
 * When call() runs, returns ApiService.getPersonalImages for the stored id, always with 36 as the
 * second argument. Constructing the object issues no request.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class EncodedIdCallable implements Callable {
    public final ApiClient dataManager;
    public final long id;

    public EncodedIdCallable(ApiClient dataManager, long id) {
        this.dataManager = dataManager;
        this.id = id;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.getPersonalImages(this.id, 36);
    }
}
