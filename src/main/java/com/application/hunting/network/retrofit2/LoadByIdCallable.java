/*
 * Defers deleting one chat message. call() passes the stored id, a primitive long and so never
 * null, to the api's deleteChatMessage.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadByIdCallable implements Callable {

    public final ApiClient repository;
    public final long id;

    public LoadByIdCallable(final ApiClient repository1, final long id1) {
        repository = repository1;
        id = id1;
    }

    @Override
    public final Object call() {
        return repository.api.deleteChatMessage(id);
    }
}
