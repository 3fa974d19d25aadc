/*
 * Calls ApiService.deleteHuntSymbol with deleteId when call() runs and returns its result. The
 * constructor only stores the client and the id.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadSingleCallable implements Callable {
    public final ApiClient dataManager;
    public final long deleteId;

    public LoadSingleCallable(ApiClient dataManager, long deleteId) {
        this.dataManager = dataManager;
        this.deleteId = deleteId;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.deleteHuntSymbol(this.deleteId);
    }
}
