/*
 * Deferred request that reports a feed item: call() sends the request object captured at
 * construction each time it runs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.CylaVelRequest;

import java.util.concurrent.Callable;

public final class SaveReportCallable implements Callable {
    public final ApiClient dataManager;

    public final CylaVelRequest request;

    public SaveReportCallable(ApiClient dataManager, CylaVelRequest request) {
        this.dataManager = dataManager;
        this.request = request;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.reportFeed(this.request);
    }
}
