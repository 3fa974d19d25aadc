/*
 * The boxed id is passed to deleteHunt as it is, with no unboxing here, so a null id reaches
 * client.api unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.deleteHunt(id) until call() and returns its result.
 */
public final class ReportCallable implements Callable {

    public final ApiClient client;
    public final Long id;

    public ReportCallable(ApiClient client, Long id) {
        this.client = client;
        this.id = id;
    }

    @Override
    public final Object call() {
        return client.api.deleteHunt(id);
    }

}
