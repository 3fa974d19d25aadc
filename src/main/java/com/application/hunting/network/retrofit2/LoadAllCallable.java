/*
 * Deferred network call: each call() asks the repository's api for unread conversation ids and
 * returns whatever that call yields.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadAllCallable implements Callable {
    public final ApiClient repository;

    public LoadAllCallable(final ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return this.repository.api.getUnreadConversationIds();
    }

}
