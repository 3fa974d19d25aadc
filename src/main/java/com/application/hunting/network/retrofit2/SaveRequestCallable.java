/*
 * Defers sending an invitation. call() hands the EmailRole given at construction to sendInvitation
 * and returns the api's result unchanged.
 */
package com.application.hunting.network.retrofit2;

import app.network.dto.EmailRole;

import java.util.concurrent.Callable;

public final class SaveRequestCallable implements Callable {

    public final ApiClient repository;
    public final EmailRole request;

    public SaveRequestCallable(final ApiClient repository1, final EmailRole request1) {
        repository = repository1;
        this.request = request1;
    }

    @Override
    public final Object call() {
        return repository.api.sendInvitation(request);
    }
}
