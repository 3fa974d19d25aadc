/*
 * Ignores the Void value it receives and calls sync(null) on its client, so any completion can
 * trigger a sync.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Consumer;

public final class ClearCacheConsumer implements Consumer {

    public final ApiClient repository;

    public ClearCacheConsumer(final ApiClient repository1) {
        repository = repository1;
    }

    @Override
    public final void accept(Object o) {
        Void v = (Void) o;
        repository.sync(null);
    }
}
