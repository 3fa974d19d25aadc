/*
 * Reacts to an empty (Void) value by asking the client it was built with to run sync with a null
 * argument.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ShootObservedNotification;

import java.util.function.Consumer;

public final class ClearAndNotifyConsumer implements Consumer {

    public final ApiClient repository;

    public ClearAndNotifyConsumer(final ApiClient repository1, final ShootObservedNotification notification) {
        repository = repository1;
    }

    @Override
    public final void accept(Object o) {
        Void v = (Void) o;
        ApiClient repository2 = repository;
        // getClass() serves only as a null check, so a null client throws before sync runs.
        repository2.getClass();
        repository2.sync(null);
    }
}
