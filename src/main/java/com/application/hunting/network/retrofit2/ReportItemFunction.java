/*
 * Ignores its input and returns the hunting report item the local database holds for reportId, so
 * the chain continues with the stored copy.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHHuntingReportItem;

import app.database.HuntingDb;

import java.util.function.Function;

public final class ReportItemFunction implements Function<EHHuntingReportItem, EHHuntingReportItem> {
    public final Long reportId;
    
    public ReportItemFunction(Long reportId) {
        this.reportId = reportId;
    }
    
    @Override
    public EHHuntingReportItem apply(EHHuntingReportItem t) {
        return HuntingDb.findHuntingReportItem(reportId);
    }
}
