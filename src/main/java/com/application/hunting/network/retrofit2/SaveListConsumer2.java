/*
 * Replaces the stored trackers with the given list in one transaction of a writable HuntingDb
 * session, then posts the resulting TrackersSavedResult on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoSession;

import app.database.HuntingDb;
import app.database.ReplaceTrackersTask;
import app.dogs.TrackersSavedResult;

import java.util.List;
import java.util.function.Consumer;

public final class SaveListConsumer2 implements Consumer {
    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        list.size();
        DaoSession session = HuntingDb.openWritableSession();
        try {
            TrackersSavedResult result = (TrackersSavedResult) session.callInTx(new ReplaceTrackersTask(session, list));
            EasyhuntApp.eventBus.post(result);
        } catch (Exception e) {
            // Any exception, including one from the transaction, stops here. No result event is
            // posted and the caller sees no error.
            e.getMessage();
        }
    }
}
