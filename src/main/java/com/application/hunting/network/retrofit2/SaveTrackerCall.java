/*
 * Deferred call that sends the stored ZalvoTor to the API's tracker update endpoint; every
 * invocation of call() sends the instance captured at construction.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.concurrent.Callable;

public final class SaveTrackerCall implements Callable<Object> {
    public final ApiClient service;
    public final ZalvoTor tracker;
    
    public SaveTrackerCall(final ApiClient service, final ZalvoTor tracker) {
        this.service = service;
        this.tracker = tracker;
    }
    
    public Object call() {
        return service.api.updateTracker(tracker);
    }
}
