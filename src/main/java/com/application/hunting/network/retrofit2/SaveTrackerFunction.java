/*
 * Maps one tracker to a Completable that stores it locally through TrackerInserter on the shared
 * Room DAO, the single-item counterpart of SaveListFunction.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.function.Function;

import androidx.room.RxRoom;
import app.brilario.db.EHRoomDao;
import app.brilario.db.TrackerInserter;

public final class SaveTrackerFunction implements Function<ZalvoTor, Object> {
    public final ApiClient service;
    
    public SaveTrackerFunction(ApiClient service) {
        this.service = service;
    }
    
    @Override
    public Object apply(final ZalvoTor tracker) {
        EHRoomDao dao = (EHRoomDao) ApiClient.getDataDao();
        TrackerInserter inserter = new TrackerInserter(dao, tracker);
        // The insert runs only when the returned Completable is subscribed, so the caller must
        // subscribe for the tracker to be saved.
        return RxRoom.createCompletable(dao.database, false, true, inserter);
    }
}
