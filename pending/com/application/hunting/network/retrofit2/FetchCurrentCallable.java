package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers getTodayHunts until call(); dataManager.api is read at that moment, not at construction.
 */
public final class FetchCurrentCallable implements Callable {
    public final DataManager dataManager;

    public FetchCurrentCallable(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final Object call() {
        HuntingApi huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.getTodayHunts();
    }
}
