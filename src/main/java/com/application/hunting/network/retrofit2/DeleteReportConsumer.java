/*
 * Ignores the response body; each call deletes the stored hunting report whose key is reportId,
 * using a newly opened writable session.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.DaoSession;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class DeleteReportConsumer implements Consumer {

    public final Long reportId;

    public DeleteReportConsumer(Long reportId) {
        this.reportId = reportId;
    }

    @Override
    public final void accept(Object responseBody) {
        DaoSession session = HuntingDb.openWritableSession();
        session.getEHHuntingReportDao().deleteByKey(reportId);
    }
}
