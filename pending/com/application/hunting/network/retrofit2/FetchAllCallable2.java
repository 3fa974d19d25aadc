package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers clearBlockedFollowers until call(); dataManager.api is read then, not at construction.
 */
public final class FetchAllCallable2 implements Callable {
    public final DataManager dataManager;

    public FetchAllCallable2(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final Object call() {
        HuntingApi huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.clearBlockedFollowers();
    }
}
