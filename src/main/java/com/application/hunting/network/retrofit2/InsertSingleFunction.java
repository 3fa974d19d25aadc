package com.application.hunting.network.retrofit2;

import app.brilario.db.EHRoomDao;
import app.brilario.db.TrackerDeleterById;

import java.util.function.Function;

/**
 * Ignores its argument and runs a TrackerDeleterById for huntId; getRoomDao() must return an
 * EHRoomDao, whose database is used directly.
 */
public final class InsertSingleFunction implements Function {
    public final ApiClient dataManager;
    public final long huntId;

    public InsertSingleFunction(ApiClient dataManager, long huntId) {
        this.dataManager = dataManager;
        this.huntId = huntId;
    }

    @Override
    public final Object apply(Object obj) {
        EHRoomDao roomDao = ApiClient.getDataDao();
        Long id = this.huntId;
        EHRoomDao roomDaoImpl = roomDao;
        TrackerDeleterById deleter = new TrackerDeleterById(id);
        return androidx.room.RxRoom.createCompletable(roomDaoImpl.database, false, true, deleter);
    }
}
