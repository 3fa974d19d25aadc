/*
 * Keeps url as given, with no null or format check; it reaches getEtrack untouched when call()
 * runs, and anything that call throws propagates out of call().
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.getEtrack(url) until call() and returns its result unchanged.
 */
public final class GetStringCallable implements Callable {
    public final ApiClient client;
    public final String url;

    public GetStringCallable(ApiClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public final Object call() {
        return client.api.getEtrack(url);
    }
}
