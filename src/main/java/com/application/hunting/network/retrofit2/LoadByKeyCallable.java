/*
 * Defers the conversations request. call() passes the stored long to getConversations and returns
 * whatever the api yields, fresh on each call.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadByKeyCallable implements Callable {

    public final ApiClient repository;
    public final long key;

    public LoadByKeyCallable(final ApiClient repository1, final long key1) {
        repository = repository1;
        key = key1;
    }

    @Override
    public final Object call() {
        return repository.api.getConversations(key);
    }
}
