/*
 * Combines two upstream results into a Completable that records the report's intended members;
 * both arguments are only cast and are otherwise ignored.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;
import com.application.hunting.dao.EHHuntingReport;

import java.util.ArrayList;
import java.util.function.BiFunction;
import io.reactivex.Completable;

public final class ReportCompletableFunction implements BiFunction {
    public final EHHuntingReport report;
    public final ArrayList items;

    public ReportCompletableFunction(EHHuntingReport report, ArrayList items) {

        this.report = report;
        this.items = items;
    }

    @Override
    public final Object apply(Object empty, Object content) {

        Void unit = (Void)empty;
        retrofit2.Response response = (retrofit2.Response) content;

        EHHuntingReport params = this.report;
        ArrayList intendedMembers = this.items;

        Runnable runnable = () -> HuntingDb.setHuntIntended(params, intendedMembers);
        // fromRunnable defers the write, so setHuntIntended runs on each subscription and sees the
        // list as it is at that time, since only its reference was stored.
        return Completable.fromRunnable(runnable);
    }
}
