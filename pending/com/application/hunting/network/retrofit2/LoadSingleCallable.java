package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * call() deletes the hunt symbol deleteId through deleteHuntSymbol; nothing is sent before then.
 */
public final class LoadSingleCallable implements Callable {
    public final DataManager dataManager;
    public final long deleteId;

    public LoadSingleCallable(DataManager dataManager, long deleteId) {
        this.dataManager = dataManager;
        this.deleteId = deleteId;
    }

    @Override
    public final Object call() {
        HuntingApi huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.deleteHuntSymbol(this.deleteId);
    }
}
