/*
 * Deferred call that fetches the tracker template from the API client each time call() is invoked,
 * passing no arguments.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class DefaultRequestCall implements Callable<Object> {
    public final ApiClient service;
    
    public DefaultRequestCall(final ApiClient service) {
        this.service = service;
    }
    
    public Object call() {
        return service.api.getTrackerTemplate();
    }
}
