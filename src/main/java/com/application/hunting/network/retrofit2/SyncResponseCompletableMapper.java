/*
 * Maps a sync response to a Completable that runs SyncChatAndPositionsTask on subscription,
 * ignoring the second argument. Because that task only queues an async save, completion does not
 * mean the data is stored.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ActivityResponse;


import java.util.function.BiFunction;
import io.reactivex.Completable;

public final class SyncResponseCompletableMapper implements BiFunction {
    public final ApiClient repository;

    public SyncResponseCompletableMapper(final ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(final Object obj, final Object response) {
        final ActivityResponse syncResponse = (ActivityResponse) obj;
        final ApiClient repository = this.repository;
        final SyncChatAndPositionsTask task = new SyncChatAndPositionsTask(repository, syncResponse);
        return Completable.fromRunnable(task);
    }
}
