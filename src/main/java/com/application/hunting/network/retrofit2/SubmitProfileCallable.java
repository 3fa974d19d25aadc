/*
 * Works like SaveProfileCallable: call() passes the notification given at construction to
 * sendChatMessage and returns the api's result, building it again on each call.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ShootObservedNotification;

import java.util.concurrent.Callable;

public final class SubmitProfileCallable implements Callable {

    public final ApiClient repository;
    public final ShootObservedNotification profile;

    public SubmitProfileCallable(final ApiClient repository1, final ShootObservedNotification profile1) {
        repository = repository1;
        profile = profile1;
    }

    @Override
    public final Object call() {
        return repository.api.sendChatMessage(profile);
    }
}
