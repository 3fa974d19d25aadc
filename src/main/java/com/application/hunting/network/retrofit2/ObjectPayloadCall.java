/*
 * Deferred call that unfollows the user with the given id and sends a JSON object as the request
 * body.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class ObjectPayloadCall implements Callable<Object> {
    public final ApiClient service;
    public final long id;
    
    public ObjectPayloadCall(final ApiClient service, final long id) {
        this.service = service;
        this.id = id;
    }
    
    public Object call() {
        // The body is always empty, since nothing is added to it before it is sent.
        JsonObject object = new JsonObject();
        return service.api.unfollowUser(id, object);
    }
}
