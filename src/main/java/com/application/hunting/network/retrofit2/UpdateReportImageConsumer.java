/*
 * Copies an uploaded photo's image, and optionally its id, onto a hunting report item and writes
 * that item to the local database in a transaction.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHHuntingReportItem;
import app.database.HuntingDb;
import app.database.HuntingReportItemInsertTask;
import app.report.HuntingReportItemForm;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class UpdateReportImageConsumer implements Consumer {
    public final Boolean updateId;

    public final EHHuntingReportItem item;

    public UpdateReportImageConsumer(EHHuntingReportItem item, Boolean updateId) {
        this.item = item;
        this.updateId = updateId;
    }

    @Override
    public final void accept(Object obj) {
        HuntingReportItemForm.ReportItemPhoto reportItemPhoto = (HuntingReportItemForm.ReportItemPhoto) obj;
        this.item.setImage(reportItemPhoto.getImage());
        // Unboxing updateId throws NullPointerException if it is null; false keeps the item's
        // current id.
        if (this.updateId) {
            this.item.setId(reportItemPhoto.getId());
        }
        List list = Collections.singletonList(this.item);
        DaoSession session = HuntingDb.openWritableSession();
        // The insert task runs inside runInTx on the same session, so the single-item write
        // commits or rolls back as one.
        session.runInTx(new HuntingReportItemInsertTask(session, list));
    }
}
