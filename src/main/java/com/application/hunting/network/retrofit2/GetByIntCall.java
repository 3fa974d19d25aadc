/*
 * Deferred call that switches team through the API, passing the stored integer position, which the
 * constructor receives as searchId.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class GetByIntCall implements Callable<Object> {
    public final ApiClient service;
    public final int position;
    
    public GetByIntCall(final ApiClient service, final int searchId) {
        this.service = service;
        position = searchId;
    }
    
    public Object call() {
        return service.api.getSwitchTeam(position);
    }
}
