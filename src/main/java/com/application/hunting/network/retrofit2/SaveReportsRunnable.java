/*
 * Runs one of two database writes, chosen by action. Action 0 reads payload as a ResponseBody and
 * parses it with Gson into one EHHuntingReport. It assigns report ids to that report's items, dogs
 * and members, then updates stored reports from the parsed report and the raw JSON. Any other
 * action treats owner as a DaoSession and payload as a List, and replaces every hunt type row with
 * that list.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHHuntingReport;
import com.google.gson.Gson;

import app.database.HuntingDb;

import de.greenrobot.dao.AbstractDao;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import okhttp3.ResponseBody;

public final class SaveReportsRunnable implements Runnable {
    public final int action;
    public final Object owner;
    public final Object payload;

    public SaveReportsRunnable(int action, Object owner, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        AbstractDao eHHuntTypeDao;
        EHHuntingReport hunt;
        Gson gson;
        String readBodyAsString;
        switch (this.action) {
            case 0:
                readBodyAsString = RequestUtilsKt.readBodyAsString((ResponseBody) this.payload);
                gson = new Gson();
                hunt = gson.fromJson(readBodyAsString, EHHuntingReport.class);
                // The body is read once into a string, because a ResponseBody can be consumed only
                // once. The same text feeds both Gson and the stream given to parseJsonArray.
                ByteArrayInputStream stream = new ByteArrayInputStream(readBodyAsString.getBytes(StandardCharsets.UTF_8));
                HuntingDb.assignReportIdsToItems(Collections.singletonList(hunt));
                HuntingDb.assignReportIdsToDogs(Collections.singletonList(hunt));
                HuntingDb.assignReportIdsToMembers(Collections.singletonList(hunt));
                HuntingDb.updateHuntingReports(Collections.singletonList(hunt), ApiClient.parseJsonArray(stream));
                return;
            default:
                eHHuntTypeDao = ((DaoSession) this.owner).getEHHuntTypeDao();
                // deleteAll runs before the insert, so hunt types missing from the new list do not
                // remain. TaskDispatchRunnable runs this branch inside runInTx.
                eHHuntTypeDao.deleteAll();
                eHHuntTypeDao.insertOrReplaceInTx((List) this.payload);
                return;
        }
    }
}
