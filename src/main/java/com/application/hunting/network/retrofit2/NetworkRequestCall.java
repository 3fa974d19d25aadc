/*
 * Deferred call that uploads the given multipart part as the user image; the caller builds the
 * part, and call() sends it untouched.
 */
package com.application.hunting.network.retrofit2;


import java.util.concurrent.Callable;
import okhttp3.MultipartBody;

public final class NetworkRequestCall implements Callable<Object> {
    public final ApiClient service;
    public final MultipartBody.Part request;
    
    public NetworkRequestCall(final ApiClient service, final MultipartBody.Part request) {
        this.service = service;
        this.request = request;
    }
    
    public Object call() {
        return service.api.updateUserImage(request);
    }
}
