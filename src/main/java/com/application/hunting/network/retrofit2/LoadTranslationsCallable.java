/*
 * Deferred network call: each call() invokes clearUnfollowed on the repository's api and returns
 * its result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadTranslationsCallable implements Callable {
    public final ApiClient repository;

    public LoadTranslationsCallable(final ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return this.repository.api.clearUnfollowed();
    }

}
