package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.getSecrets() until call() and returns its result.
 */
public final class TokenCallable implements Callable {

    public final ApiClient client;

    public TokenCallable(ApiClient client) {
        this.client = client;
    }

    @Override
    public final Object call() {
        return client.api.getSecrets();
    }

}
