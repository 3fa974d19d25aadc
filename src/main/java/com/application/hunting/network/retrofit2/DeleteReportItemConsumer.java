/*
 * Ignores the Void it receives and deletes the hunting report item whose key was fixed at
 * construction, using the writable session's report item DAO.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class DeleteReportItemConsumer implements Consumer<Void>
{
    public final Long reportItemId;

    public DeleteReportItemConsumer(final Long reportItemId) {
        this.reportItemId = reportItemId;
    }

    @Override
    public final void accept(final Void result) {
        HuntingDb.openWritableSession().getEHHuntingReportItemDao().deleteByKey(this.reportItemId);
    }
}
