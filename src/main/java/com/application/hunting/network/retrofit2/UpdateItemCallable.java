/*
 * Defers updating a conversation post. call() sends the UpdateRequest given at construction
 * through updateConversationPost and returns the api's result, fresh on each call.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversationItem;

import java.util.concurrent.Callable;

public final class UpdateItemCallable implements Callable {

    public final ApiClient repository;
    public final EHSyledorConversationItem.UpdateRequest request;

    public UpdateItemCallable(final ApiClient repository1, final EHSyledorConversationItem.UpdateRequest request1) {
        repository = repository1;
        request = request1;
    }

    @Override
    public final Object call() {
        return repository.api.updateConversationPost(request);
    }
}
