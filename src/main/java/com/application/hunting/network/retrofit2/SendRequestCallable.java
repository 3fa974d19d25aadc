/*
 * Deferred upload that creates a hunt symbol: call() sends the symbol request and its multipart
 * part together, each time it runs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSymbol;

import java.util.concurrent.Callable;
import okhttp3.MultipartBody;

public final class SendRequestCallable implements Callable {
    public final ApiClient dataManager;

    public final EHSymbol.Request request;

    /**
     * Sent alongside the request as the second argument.
     */
    public final MultipartBody.Part body;

    public SendRequestCallable(ApiClient dataManager, EHSymbol.Request request, MultipartBody.Part body) {
        this.dataManager = dataManager;
        this.request = request;
        this.body = body;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.createHuntSymbol(this.request, this.body);
    }
}
