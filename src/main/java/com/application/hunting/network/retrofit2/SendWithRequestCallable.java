/*
 * Deferred update of one hunt stand: call() sends the stand id, the stand request and the
 * multipart part captured at construction.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHStand;

import java.util.concurrent.Callable;
import okhttp3.MultipartBody;

public final class SendWithRequestCallable implements Callable {
    public final ApiClient dataManager;

    public final MultipartBody.Part body;

    public final EHStand.Request request;

    public final long standId;

    /**
     * Argument order differs from the field declarations but matches the API call: id, request,
     * part.
     */
    public SendWithRequestCallable(ApiClient dataManager, long standId, EHStand.Request request, MultipartBody.Part body) {
        this.dataManager = dataManager;
        this.standId = standId;
        this.request = request;
        this.body = body;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.updateHuntStand(this.standId, this.request, this.body);
    }
}
