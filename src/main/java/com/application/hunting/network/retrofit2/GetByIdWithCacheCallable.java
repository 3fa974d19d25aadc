/*
 * Deferred upload that creates a hunt activity: call() sends the id and the multipart body
 * captured at construction, in that order, each time it runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;
import okhttp3.MultipartBody;

public final class GetByIdWithCacheCallable implements Callable {
    public final ApiClient dataManager;

    public final MultipartBody file;

    public final Long id;

    public GetByIdWithCacheCallable(ApiClient dataManager, Long id, MultipartBody file) {
        this.dataManager = dataManager;
        this.id = id;
        this.file = file;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.createHuntActivity(this.id, this.file);
    }
}
