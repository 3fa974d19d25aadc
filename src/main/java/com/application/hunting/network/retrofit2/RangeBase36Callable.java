/*
 * When call() runs, calls ApiService.getPersonalImagesFrom with from, to and a fixed 36, and
 * returns that result. from and to are passed in that order with no check between them.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class RangeBase36Callable implements Callable {
    public final ApiClient dataManager;
    public final long from;
    public final long to;

    public RangeBase36Callable(ApiClient dataManager, long from, long to) {
        this.dataManager = dataManager;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.getPersonalImagesFrom(this.from, this.to, 36);
    }
}
