/*
 * Turns a list of feed users into a Completable that runs InsertFeedUsersTask on each
 * subscription; the second argument is ignored.
 */
package com.application.hunting.network.retrofit2;


import java.util.List;
import java.util.function.BiFunction;
import io.reactivex.Completable;

public final class JoinListAndResultBiFunction implements BiFunction
{
    @Override
    public final Object apply(final Object obj, final Object response) {
        final List list = (List) obj;
        final InsertFeedUsersTask insertFeedUsersTask = new InsertFeedUsersTask(list);
        return Completable.fromRunnable(insertFeedUsersTask);
    }
}
