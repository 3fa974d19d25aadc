/*
 * Assigns reportId to an incoming hunting report item, then inserts it locally inside one
 * transaction on a writable session.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHHuntingReportItem;

import app.database.HuntingDb;
import app.database.HuntingReportItemInsertTask;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class SetReportIdConsumer implements Consumer<EHHuntingReportItem> {
    public final Long reportId;
    
    public SetReportIdConsumer(Long reportId) {
        this.reportId = reportId;
    }
    
    @Override
    public void accept(EHHuntingReportItem t) {
        // The id is set before insertion so that the stored row carries it, and the caller's item
        // object is changed as well.
        t.setReportId(reportId);
        List<EHHuntingReportItem> items = Collections.singletonList(t);
        DaoSession session = HuntingDb.openWritableSession();
        session.runInTx(new HuntingReportItemInsertTask(session, items));
    }
}
