/*
 * Takes a parsed list and replaces the stored dogs with it through ReplaceDogsTask, inside one
 * greenDAO transaction on a newly created writable session, then posts the resulting
 * DogsSavedResult on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;

import app.database.HuntingDb;
import app.database.ReplaceDogsTask;
import app.dogs.DogsSavedResult;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;

import java.util.List;
import java.util.function.Consumer;

public final class DaoSaveConsumer implements Consumer {
    @Override
    public final void accept(Object parsingDaos) {
        List parsingDaos1 = (List) parsingDaos;

        parsingDaos1.size();
        SQLiteDatabase db = HuntingDb.getHelper().getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        try {
            // callInTx runs the task in a transaction and returns its value; if it throws, the
            // post below is skipped and listeners get no event.
            DogsSavedResult result = (DogsSavedResult) daoSession.callInTx(new ReplaceDogsTask(daoSession, parsingDaos1));
            EasyhuntApp.eventBus.post(result);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
