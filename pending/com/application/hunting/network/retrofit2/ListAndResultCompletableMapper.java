package com.application.hunting.network.retrofit2;

import io.reactivex.internal.operators.completable.CompletableFromRunnable;

import java.util.List;
import java.util.function.BiFunction;

/**
 * Ignores the second argument and wraps a ListSyncTask for the list in a deferred Completable.
 */
public final class ListAndResultCompletableMapper implements BiFunction {

    @Override
    public final Object apply(final Object obj, final Object response) {
        final List list = (List) obj;
        final ListSyncTask task = new ListSyncTask(list, 0);
        return new CompletableFromRunnable(task);
    }
}
