/*
 * Sends a follow for user id. Each call() builds a new empty JsonObject as the second argument and
 * returns client.api.followUser(id, json).
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class JsonIdCallable implements Callable {
    public final ApiClient client;
    public final long id;

    public JsonIdCallable(ApiClient client, long id) {
        this.client = client;
        this.id = id;
    }

    @Override
    public final Object call() {
        ApiClient client = this.client;

        JsonObject json = new JsonObject();
        return client.api.followUser(id, json);
    }
}
