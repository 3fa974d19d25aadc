package com.application.hunting.network.retrofit2;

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
        return service.api.logout(object);
    }
}
