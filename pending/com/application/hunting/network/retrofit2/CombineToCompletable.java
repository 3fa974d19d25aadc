package com.application.hunting.network.retrofit2;

import java.util.function.BiFunction;

public final class CombineToCompletable implements BiFunction {
    public final ApiClient dataManager;

    public CombineToCompletable(ApiClient dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        okhttp3.j1_2 body = (okhttp3.j1_2) obj;
        SaveReportsRunnable saveReports = new SaveReportsRunnable(0, this.dataManager, body);
        return new io.reactivex.internal.operators.completable.b_2(saveReports);
    }
}
