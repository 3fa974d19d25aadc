/*
 * Receives a VelvoDexForm.ReportIdHolder, copies its id onto the local EHHuntingReport, then
 * passes that report with reportFiles to HuntingDb.setHuntIntended. The id is set first, so that
 * call gets the report with its new id.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHHuntingReport;

import app.database.HuntingDb;
import app.report.VelvoDexForm;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class AssignReportIdConsumer implements Consumer {
    public final EHHuntingReport localReportFile;
    public final ArrayList reportFiles;

    public AssignReportIdConsumer(EHHuntingReport localReportFile, ArrayList reportFiles) {
        this.localReportFile = localReportFile;
        this.reportFiles = reportFiles;
    }

    @Override
    public final void accept(Object obj) {
        VelvoDexForm.ReportIdHolder reportIdHolder;
        // Any argument that is not a ReportIdHolder throws ClassCastException here.
        reportIdHolder = (VelvoDexForm.ReportIdHolder) obj;
        this.localReportFile.setId(reportIdHolder.getId());
        HuntingDb.setHuntIntended(this.localReportFile, this.reportFiles);
    }
}
