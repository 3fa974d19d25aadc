/*
 * Deferred request for calendar events between two times: call() unboxes the start and end times
 * and sends them.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class QueryLongRangeCallable implements Callable {
    public final ApiClient dataManager;

    public final Long startTime;

    public final Long endTime;

    public QueryLongRangeCallable(ApiClient dataManager, Long startTime, Long endTime) {
        this.dataManager = dataManager;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object call() {
        this.dataManager.getClass();
        // Unboxing throws NullPointerException if either time is null, before the request is sent.
        long longValue = this.startTime.longValue();
        long longValue2 = this.endTime.longValue();
        return this.dataManager.api.getCalendarEvents(longValue, longValue2);
    }
}
