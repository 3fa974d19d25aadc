/*
 * Deferred call that fetches one hunt feed entry, passing the boxed id given at construction to
 * the API as it is.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class GetByIdCall implements Callable<Object> {
    public final ApiClient service;
    public final Long id;
    
    public GetByIdCall(final ApiClient service, final Long id) {
        this.service = service;
        this.id = id;
    }
    
    public Object call() {
        return service.api.getHuntFeedEntry(id);
    }
}
