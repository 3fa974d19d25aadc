/*
 * Calls client.api.setEtrackVisible with text, the unboxed id and a new empty JsonObject when
 * call() runs, and returns that result.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class JsonUpdateCallable implements Callable {
    public final ApiClient client;
    public final String text;
    public final Long id;

    public JsonUpdateCallable(ApiClient client, Long id, String text) {
        this.client = client;
        this.text = text;
        this.id = id;
    }

    @Override
    public final Object call() {
        ApiClient client = this.client;
        // Unboxing here means a null id throws NullPointerException when call() runs, not at
        // construction.
        long l = id.longValue();

        JsonObject json = new JsonObject();
        return client.api.setEtrackVisible(text, l, json);
    }

}
