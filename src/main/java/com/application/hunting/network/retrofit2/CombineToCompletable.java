/*
 * Turns a ResponseBody into a Completable that, on subscription, runs SaveReportsRunnable with
 * action 0 to parse and store one hunting report. The second argument is unused.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.BiFunction;
import okhttp3.ResponseBody;
import io.reactivex.Completable;

public final class CombineToCompletable implements BiFunction {
    public final ApiClient dataManager;

    public CombineToCompletable(ApiClient dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        ResponseBody body = (ResponseBody) obj;
        // dataManager is passed as owner, but the action 0 branch never reads it.
        SaveReportsRunnable saveReports = new SaveReportsRunnable(0, this.dataManager, body);
        return Completable.fromRunnable(saveReports);
    }
}
