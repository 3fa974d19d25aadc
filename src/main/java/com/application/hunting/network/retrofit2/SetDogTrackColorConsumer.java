/*
 * After a Void completion, looks up the dog with a matching device id and stores the new track
 * color on it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogDao;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class SetDogTrackColorConsumer implements Consumer {

    public final String deviceId;
    public final String color;

    public SetDogTrackColorConsumer(final String deviceId1, final String color1) {
        deviceId = deviceId1;
        color = color1;
    }

    @Override
    public final void accept(Object o) {
        Void v = (Void) o;
        // greenDAO's unique() returns null when no dog matches and throws when several dogs share
        // the device id.
        EHDog queryResult = (EHDog) HuntingDb.openSession().getEHDogDao().queryBuilder().where(EHDogDao.Properties.DeviceId.eq(deviceId)).unique();
        // An unknown device is skipped, and no dog row is created.
        if (queryResult != null) {
            queryResult.setTrackColor(color);
            HuntingDb.openWritableSession().getEHDogDao().update(queryResult);
        }
    }
}
