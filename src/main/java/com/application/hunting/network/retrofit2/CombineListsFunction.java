/*
 * Ignores its second argument and wraps the first, a List, in a FeedUserSaveTask that the
 * Completable runs only on subscription.
 */
package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.BiFunction;
import io.reactivex.Completable;

public final class CombineListsFunction implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        FeedUserSaveTask saveList = new FeedUserSaveTask(list);
        return Completable.fromRunnable(saveList);
    }
}
