/*
 * Deferred deleteConversationFile request: each call() passes the item id and token fixed at
 * construction to the repository's api and returns the result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class QueryByIdAndTokenCallable implements Callable {
    public final ApiClient repository;
    public final Long itemId;
    public final String token;

    public QueryByIdAndTokenCallable(final ApiClient repository, final Long itemId, final String token) {
        this.repository = repository;
        this.itemId = itemId;
        this.token = token;
    }

    @Override
    public final Object call() {
        return this.repository.api.deleteConversationFile(this.itemId, this.token);
    }

}
