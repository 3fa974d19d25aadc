/*
 * Turns a tracker from the stream into a Room write. A TrackerInserter over the Room DAO is
 * wrapped by RxRoom.createCompletable, so the insert runs when the returned Completable is
 * subscribed.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.brilario.ZalvoTor;

import app.brilario.db.EHRoomDao;
import app.brilario.db.TrackerInserter;

import java.util.function.Function;

public final class InsertTrackerFunction implements Function {

    public final ApiClient repository;

    public InsertTrackerFunction(final ApiClient repository1) {
        repository = repository1;
    }

    @Override
    public final Object apply(Object o) {
        ZalvoTor zalvoTor = (ZalvoTor) o;
        repository.getClass();
        EHRoomDao ehRoomDao = (EHRoomDao) ApiClient.getDataDao();
        // Null check on the DAO from getDataDao before the inserter is built on it.
        ehRoomDao.getClass();
        TrackerInserter inserter = new TrackerInserter(ehRoomDao, zalvoTor);
        return androidx.room.RxRoom.createCompletable(ehRoomDao.database, false, true, inserter);
    }
}
