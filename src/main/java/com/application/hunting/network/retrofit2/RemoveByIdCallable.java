package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * The request for the items of conversation id is made only when call() runs.
 */
public final class RemoveByIdCallable implements Callable {

    public final ApiClient repository;
    public final Long id;

    public RemoveByIdCallable(final ApiClient repository1, final Long id1) {
        repository = repository1;
        id = id1;
    }

    @Override
    public final Object call() {
        return repository.api.getConversationItems(id);
    }
}
