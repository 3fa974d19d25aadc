package com.application.hunting.network.retrofit2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Defers addPositions until call(); toSave is held by reference, so changes made before then are
 * included.
 */
public final class LoadListCallable implements Callable {
    public final DataManager dataManager;
    public final ArrayList toSave;

    public LoadListCallable(DataManager dataManager, ArrayList toSave) {
        this.dataManager = dataManager;
        this.toSave = toSave;
    }

    @Override
    public final Object call() {
        HuntingApi huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.addPositions(this.toSave);
    }
}
