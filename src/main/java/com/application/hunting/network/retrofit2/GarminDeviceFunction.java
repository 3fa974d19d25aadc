/*
 * Maps a GarminDevice to a Room Completable that runs InsertGarminDeviceTask against the
 * GarminDeviceDao.
 */
package com.application.hunting.network.retrofit2;

import app.brilario.db.GarminDeviceDao;
import app.brilario.db.InsertGarminDeviceTask;
import com.application.hunting.network.model.brilario.GarminDevice;

import java.util.function.Function;

public final class GarminDeviceFunction implements Function {
    public final ApiClient client;

    public GarminDeviceFunction(ApiClient client) {
        this.client = client;
    }

    @Override
    public final Object apply(Object device) {
        GarminDevice dev = (GarminDevice) device;
        // The DAO comes from ApiClient.getDatabase(), and dao.database is passed to Room, so the
        // Completable runs against that same database.
        GarminDeviceDao dao = ApiClient.getDatabase().getGarminDeviceDao();
        InsertGarminDeviceTask insertTask = new InsertGarminDeviceTask(dao, dev);
        return androidx.room.RxRoom.createCompletable(dao.database, false, true, insertTask);
    }
}
