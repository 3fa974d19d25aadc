/*
 * Deferred call that requests the latest feed, passing the fixed argument 12 each time it runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class DefaultPageCall implements Callable<Object> {
    public final ApiClient service;
    
    public DefaultPageCall(final ApiClient service) {this.service = service;}
    
    public Object call() {
        return service.api.getLatestFeed(12);
    }
}
