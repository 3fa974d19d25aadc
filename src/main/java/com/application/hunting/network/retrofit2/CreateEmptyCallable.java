/*
 * When call() runs, calls addPositionPayload on the client's ApiService with a new PositionPayload
 * left at its constructor defaults, and returns that result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.PositionPayload;

import java.util.concurrent.Callable;

public final class CreateEmptyCallable implements Callable {
    public final ApiClient dataManager;

    public CreateEmptyCallable(ApiClient dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final Object call() {
        PositionPayload payload = new PositionPayload();
        return this.dataManager.api.addPositionPayload(payload);
    }
}
