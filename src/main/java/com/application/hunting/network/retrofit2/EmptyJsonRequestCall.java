package com.application.hunting.network.retrofit2;

import com.application.hunting.SecurePreferences;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class EmptyJsonRequestCall implements Callable<Object> {
    public final ApiClient service;
    
    public EmptyJsonRequestCall(final ApiClient service) {
        this.service = service;
    }
    
    public Object call() {
        // A fresh empty JsonObject per call, so calls never share a body.
        JsonObject object = new JsonObject();
        // The token goes with the request as it is now: logout removes the stored one right after
        // enqueueing, before AuthHeaderInterceptor would read it.
        return service.api.logout(SecurePreferences.instance.getString2("X_AUTH_TOKEN", ""), object);
    }
}
