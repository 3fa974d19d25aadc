/*
 * Deferred call that fetches the personal feed between startTime and endTime, passing the fixed
 * value 12 as the last argument.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LongRangeQueryCall implements Callable<Object> {
    public final ApiClient service;
    /**
     * Both bounds are stored unchanged and sent in the order start, end, so swapping them here
     * swaps them in the request.
     */
    public final long startTime;
    public final long endTime;
    
    public LongRangeQueryCall(final ApiClient service, final long startTime, final long endTime) {
        this.service = service;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    public Object call() {
        return service.api.getPersonalFeedFrom(startTime, endTime, 12);
    }
}
