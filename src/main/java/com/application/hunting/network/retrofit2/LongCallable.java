/*
 * The id is fixed at construction; every call() reads client.api at that moment and calls
 * disableConversation again with the same id.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.disableConversation(id) until call() and returns its result.
 */
public final class LongCallable implements Callable {
    public final ApiClient client;
    public final long id;

    public LongCallable(ApiClient client, long id) {
        this.client = client;
        this.id = id;
    }

    @Override
    public final Object call() {
        return client.api.disableConversation(id);
    }

}
