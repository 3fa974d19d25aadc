/*
 * Deferred request that reports a user: call() sends the request object captured at construction,
 * so every run sends that same object.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.CylaVelRequest;

import java.util.concurrent.Callable;

public final class SaveHuntCallable implements Callable {
    public final ApiClient dataManager;

    public final CylaVelRequest request;

    public SaveHuntCallable(ApiClient dataManager, CylaVelRequest request) {
        this.dataManager = dataManager;
        this.request = request;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.reportUser(this.request);
    }
}
