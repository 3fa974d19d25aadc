package com.application.hunting.network.retrofit2;

import app.quaterel.OwnDogInfo;
import okhttp3.t0_2;

import java.util.concurrent.Callable;

/**
 * Holds the parameters so saveOwnDogInfo is invoked only when call() runs, not at construction.
 */
public final class ParamRequestCall implements Callable<Object> {
    public final ApiClient service;
    public final t0_2 request;
    public final OwnDogInfo params;
    
    public ParamRequestCall(final ApiClient service, final OwnDogInfo params, final t0_2 request) {
        this.service = service;
        this.params = params;
        this.request = request;
    }
    
    public Object call() {
        return service.api.saveOwnDogInfo(params, request);
    }
}
