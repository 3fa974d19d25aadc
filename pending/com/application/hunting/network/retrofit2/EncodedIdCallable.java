package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Calls getPersonalImages for id with the same fixed 36 used by RangeBase36Callable.
 */
public final class EncodedIdCallable implements Callable {
    public final DataManager dataManager;
    public final long id;

    public EncodedIdCallable(DataManager dataManager, long id) {
        this.dataManager = dataManager;
        this.id = id;
    }

    @Override
    public final Object call() {
        HuntingApi huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.getPersonalImages(this.id, 36);
    }
}
