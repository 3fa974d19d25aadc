/*
 * When call() runs, sends the multipart requestBody for the given id through
 * ApiService.updateHuntActivity and returns that call's result. Both values are fixed at
 * construction, so each call() passes the same arguments.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;
import okhttp3.MultipartBody;

public final class LoadByIdCallable3 implements Callable {
    public final ApiClient dataManager;
    public final Long id;
    public final MultipartBody requestBody;

    public LoadByIdCallable3(ApiClient dataManager, Long id, MultipartBody requestBody) {
        this.dataManager = dataManager;
        this.id = id;
        this.requestBody = requestBody;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.updateHuntActivity(this.id, this.requestBody);
    }
}
