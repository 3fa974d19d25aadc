/*
 * Deferred call that submits the stored key to the API as a guest code and returns the API's
 * result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class GetByKeyCall implements Callable<Object> {
    public final ApiClient service;
    public final String key;
    
    public GetByKeyCall(final ApiClient service, final String key) {
        this.service = service;
        this.key = key;
    }
    
    public Object call() {
        return service.api.useGuestCode(key);
    }
}
