/*
 * Deferred call that requests the following list for the primitive id captured at construction,
 * each time it runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class GetByLongCall implements Callable<Object> {
    public final ApiClient service;
    public final long id;
    
    public GetByLongCall(final ApiClient service, final long id) {
        this.service = service;
        this.id = id;
    }
    
    public Object call() {
        return service.api.getFollowing(id);
    }
}
