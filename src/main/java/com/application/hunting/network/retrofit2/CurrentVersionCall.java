/*
 * Deferred call that, when invoked, asks the API client for the users endpoint and returns its
 * result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class CurrentVersionCall implements Callable<Object> {
    public final ApiClient service;
    
    public CurrentVersionCall(final ApiClient service) {
        this.service = service;
    }
    
    public Object call() {
        return service.api.getUsers();
    }
}
