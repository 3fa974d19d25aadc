package com.application.hunting.network.retrofit2;

import okhttp3.t0_2;

import java.util.concurrent.Callable;

public final class NetworkRequestCall implements Callable<Object> {
    public final ApiClient service;
    public final t0_2 request;
    
    public NetworkRequestCall(final ApiClient service, final t0_2 request) {
        this.service = service;
        this.request = request;
    }
    
    public Object call() {
        // The request held since construction is sent each time call() runs.
        return service.api.sendRequest(request);
    }
}
