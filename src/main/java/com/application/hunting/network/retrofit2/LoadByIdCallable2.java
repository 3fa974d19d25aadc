/*
 * Deferred request for one calendar event: call() sends the boxed id captured at construction each
 * time it runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadByIdCallable2 implements Callable {
    public final ApiClient dataManager;

    public final Long id;

    public LoadByIdCallable2(ApiClient dataManager, Long id) {
        this.dataManager = dataManager;
        this.id = id;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.getCalendarEvent(this.id);
    }
}
