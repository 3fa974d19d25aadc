package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class GetByIdWithCacheCallable implements Callable {
    public final ApiClient dataManager;

    public final okhttp3.u0_2 file;

    public final Long id;

    public GetByIdWithCacheCallable(ApiClient dataManager, Long id, okhttp3.u0_2 file) {
        this.dataManager = dataManager;
        this.id = id;
        this.file = file;
    }

    @Override
    public final Object call() {
        // id stays a boxed Long, so a null id reaches uploadFile as is.
        return this.dataManager.api.uploadFile(this.id, this.file);
    }
}
