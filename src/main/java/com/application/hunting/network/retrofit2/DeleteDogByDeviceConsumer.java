/*
 * Removes every local record tied to one tracking device: the dog with that device id, its tracker
 * and its stored position go through greenDAO, then the device's tracker rows are deleted in the
 * Room database. The Void argument is ignored.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogDao;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHDogPositionDao;

import app.database.HuntingDb;
import app.brilario.db.EHRoomDao;
import app.brilario.db.TrackersDeleterByDevice;

import java.util.function.Consumer;

public final class DeleteDogByDeviceConsumer implements Consumer<Void> {
    public final ApiClient repository;
    public final String deviceId;

    public DeleteDogByDeviceConsumer(final ApiClient repository, final String deviceId) {
        this.repository = repository;
        this.deviceId = deviceId;
    }

    @Override
    public final void accept(final Void obj) {
        final String deviceId = this.deviceId;
        // A null device id makes the whole call a no-op, including the Room delete.
        if (deviceId != null) {
            // unique() yields null when no dog matches, and that skips the greenDAO deletes below.
            final EHDog dog = (EHDog) HuntingDb.openWritableSession().getEHDogDao().queryBuilder()
                    .where(EHDogDao.Properties.DeviceId.eq(deviceId)).unique();
            if (dog != null) {
                HuntingDb.openWritableSession().getEHTrackerDao().delete(dog.getTracker());
                final EHDogPosition position = (EHDogPosition) HuntingDb.openWritableSession().getEHDogPositionDao().queryBuilder()
                        .where(EHDogPositionDao.Properties.DeviceId.eq(deviceId)).unique();
                if (position != null) {
                    HuntingDb.openWritableSession().getEHDogPositionDao().delete(position);
                }
                HuntingDb.openWritableSession().getEHDogDao().delete(dog);
            }
            // This runs whether or not a dog was found; blockingAwait holds the calling thread
            // until the Room task finishes and rethrows any error it raises.
            final EHRoomDao ehRoomDao = (EHRoomDao) ApiClient.getDataDao();
            final TrackersDeleterByDevice task = new TrackersDeleterByDevice(deviceId);
            androidx.room.RxRoom.createCompletable(ehRoomDao.database, false, true, task).blockingAwait();
        }
    }
}
