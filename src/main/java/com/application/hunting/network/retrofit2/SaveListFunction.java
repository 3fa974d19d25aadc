/*
 * Maps a list of trackers to a Completable that, when subscribed, inserts them with
 * InsertETrackersTask through the shared Room DAO.
 */
package com.application.hunting.network.retrofit2;

import androidx.room.RxRoom;
import app.brilario.db.EHRoomDao;
import app.brilario.db.InsertETrackersTask;

import java.util.List;
import java.util.function.Function;

public final class SaveListFunction implements Function<List, Object> {
    public final ApiClient service;
    
    public SaveListFunction(ApiClient service) {
        this.service = service;
    }
    
    @Override
    public Object apply(final List tracker) {
        EHRoomDao dao = (EHRoomDao) ApiClient.getDataDao();
        InsertETrackersTask task = new InsertETrackersTask(dao, tracker);
        // Returning the Completable writes nothing; the insert runs only when a subscriber
        // subscribes to it.
        return RxRoom.createCompletable(dao.database, false, true, task);
    }
}
