/*
 * Deferred signup request: each call() sends the payload given at construction through the
 * repository's api signup method and returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ItemRequest;

import java.util.concurrent.Callable;

public final class PayloadCallable implements Callable {
    public final ApiClient repository;
    public final ItemRequest payload;

    public PayloadCallable(final ApiClient repository, final ItemRequest payload) {
        this.repository = repository;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        return this.repository.api.signup(this.payload);
    }

}
