/*
 * Deferred call that creates a dog through the API, sending the OwnDogInfo parameters together
 * with the multipart part supplied at construction.
 */
package com.application.hunting.network.retrofit2;

import app.quaterel.OwnDogInfo;

import java.util.concurrent.Callable;
import okhttp3.MultipartBody;

public final class ParamRequestCall implements Callable<Object> {
    public final ApiClient service;
    public final MultipartBody.Part request;
    public final OwnDogInfo params;
    
    /**
     * The constructor takes params before request, the same order in which the API call receives
     * them.
     */
    public ParamRequestCall(final ApiClient service, final OwnDogInfo params, final MultipartBody.Part request) {
        this.service = service;
        this.params = params;
        this.request = request;
    }
    
    public Object call() {
        return service.api.createDog(params, request);
    }
}
