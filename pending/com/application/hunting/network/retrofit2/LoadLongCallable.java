package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Calls deleteGarminUnit for id; nothing is sent until call() runs, using the api current then.
 */
public final class LoadLongCallable implements Callable {
    public final DataManager dataManager;
    public final long id;

    public LoadLongCallable(DataManager dataManager, long id) {
        this.dataManager = dataManager;
        this.id = id;
    }

    @Override
    public final Object call() {
        HuntingApi huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.deleteGarminUnit(this.id);
    }
}
