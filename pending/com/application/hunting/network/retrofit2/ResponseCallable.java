package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

import okhttp3.u0_2;

/**
 * Posts the body given at construction when call() runs, and returns the API result.
 */
public final class ResponseCallable implements Callable {
    public final ApiClient client;
    public final u0_2 body;

    public ResponseCallable(ApiClient client, u0_2 body) {
        this.client = client;
        this.body = body;
    }

    @Override
    public final Object call() {
        return client.api.postBody(body);
    }

}
