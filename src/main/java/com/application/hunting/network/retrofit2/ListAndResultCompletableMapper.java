package com.application.hunting.network.retrofit2;


import java.util.List;
import java.util.function.BiFunction;
import io.reactivex.Completable;

/**
 * Ignores the second argument and wraps a TaskDispatchRunnable for the list in a deferred Completable.
 */
public final class ListAndResultCompletableMapper implements BiFunction {

    @Override
    public final Object apply(final Object obj, final Object response) {
        final List list = (List) obj;
        final TaskDispatchRunnable task = new TaskDispatchRunnable(list, 0);
        return Completable.fromRunnable(task);
    }
}
