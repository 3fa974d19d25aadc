/*
 * Deferred getSecret request: each call() asks the repository's api for the entry with the stored
 * name and returns its result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class QueryByNameCallable implements Callable {
    public final ApiClient repository;
    public final String name;

    public QueryByNameCallable(final ApiClient repository, final String name) {
        this.repository = repository;
        this.name = name;
    }

    @Override
    public final Object call() {
        return this.repository.api.getSecret(this.name);
    }

}
