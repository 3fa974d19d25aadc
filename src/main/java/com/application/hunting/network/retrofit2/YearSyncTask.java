/*
 * Turns a hunting-years response body into database rows. The body is read once into a string and
 * parsed twice, into EHHuntingYear models with Gson and into a raw JsonArray. The two results are
 * walked in parallel by index to set each report's year id and keep its huntIntended array as JSON
 * text. Reports, hunters, dogs and shooting observations are then flattened into separate lists
 * and passed with the years to HuntingReportSyncTask, which runs in one transaction; mode 0 marks
 * the sync as full.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;
import app.database.HuntingReportSyncTask;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingYear;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;


public final class YearSyncTask implements Runnable {

    public final ApiClient client;
    public final ResponseBody response;
    public final Integer mode;

    public YearSyncTask(ApiClient client, ResponseBody response, Integer mode) {
        this.client = client;
        this.response = response;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // An okhttp ResponseBody can be read only once, so it is captured as a string that both
        // parses reuse.
        String string = RequestUtilsKt.readBodyAsString(response);

        Type type = new HuntingYearListToken().getType();
        List<EHHuntingYear> huntingYears = new Gson().fromJson(string, type);
        // parsed a second time as raw JSON to read the fields the models do not map
        JsonArray responseArray = ApiClient.parseJsonArray(new ByteArrayInputStream(string.getBytes(StandardCharsets.UTF_8)));
        // Index i in huntingYears and in responseArray refers to the same year because both come
        // from the same string; report indexes inside huntList pair up the same way.
        for (int yearIndex = 0; yearIndex < huntingYears.size(); ++yearIndex) {
            JsonObject yearJson = responseArray.get(yearIndex).getAsJsonObject();
            EHHuntingYear huntingYear = huntingYears.get(yearIndex);
            Long year = huntingYear.getYear();

            // Years whose raw reports are null are left out here and in every collecting loop
            // below.
            if (huntingYear.getRawReports() != null) {
                JsonArray reportArray = yearJson.getAsJsonArray("huntList");
                List<EHHuntingReport> reportList = huntingYear.getHuntList();
                for (int reportListIndex = 0; reportListIndex < reportList.size(); ++reportListIndex) {
                    JsonObject reportJson = reportArray.get(reportListIndex).getAsJsonObject();
                    EHHuntingReport r = reportList.get(reportListIndex);
                    // Each report is linked to its parent year through that year's id.
                    r.setYearId(year);
                    JsonArray hunters = reportJson.getAsJsonArray("huntIntended");
                    // The array is kept as its compact JSON text; for example, two entries become
                    // one string holding both.
                    r.setHuntIntendedString(hunters.toString());
                }
                // Called once per year with that year's full report list, after every report in it
                // has its year id set.
                HuntingDb.assignReportIdsToMembers(reportList);
                HuntingDb.assignReportIdsToDogs(reportList);
                HuntingDb.assignReportIdsToItems(reportList);
            }
        }

        // Only mode 0 counts as a full sync and any other value becomes false; a null mode throws
        // NullPointerException when unboxed.
        boolean isFull = mode.intValue() == 0;
        DaoSession session = HuntingDb.openWritableSession();

        // The four collecting passes repeat the same null checks: a report with null raw hunters,
        // dogs or items adds nothing to that list, while its other lists still fill.
        ArrayList<EHHuntingReport> localReports = new ArrayList<>();
        for (EHHuntingYear year : huntingYears) {
            if (year.getRawReports() != null) {
                localReports.addAll(year.getHuntList());
            }
        }

        ArrayList localMembers = new ArrayList();
        for (EHHuntingYear year : huntingYears) {
            if (year.getRawReports() != null) {
                for (EHHuntingReport report : year.getHuntList()) {
                    if (report.getRawHunters() != null) {
                        localMembers.addAll(report.getHunters());
                    }
                }
            }
        }

        ArrayList localDogs = new ArrayList();
        for (EHHuntingYear year : huntingYears) {
            if (year.getRawReports() != null) {
                for (EHHuntingReport report : year.getHuntList()) {
                    if (report.getRawDogs() != null) {
                        localDogs.addAll(report.getDogs());
                    }
                }
            }
        }

        ArrayList localItems = new ArrayList();
        for (EHHuntingYear year : huntingYears) {
            if (year.getRawReports() != null) {
                for (EHHuntingReport report : year.getHuntList()) {
                    if (report.getRawItems() != null) {
                        localItems.addAll(report.getShootingObservations());
                    }
                }
            }
        }

        HuntingReportSyncTask syncTask =
                new HuntingReportSyncTask(session, isFull, huntingYears,
                        localReports, localMembers,
                        localDogs, localItems);
        // runInTx commits all of the task's changes together, or none of them if the task throws.
        session.runInTx(syncTask);
    }
}
