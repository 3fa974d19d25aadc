package com.application.hunting.database;

import androidx.room.k0_2;
import androidx.room.n0_2;

import helpers.ImageUrlHelper;

import app.injection.AppComponent;

import roomdao.ETrackerDao;
import app.brilario.db.GarminDeviceDao;
import app.brilario.db.MapSettingsDao;

/**
 * Database singleton. The DAO accessors are implemented in EHRoomDB_Impl.
 */
public abstract class EHRoomDB extends n0_2 {

    //singleton
    public static volatile EHRoomDB instance = null;

    /**
     * Double-checked locking: the volatile field publishes a fully built instance, and the builder
     * runs at most once.
     */
    public static EHRoomDB getInstance() {
        if (instance == null) {
            synchronized (EHRoomDB.class) {
                if (instance == null) {
                    k0_2 builder = ImageUrlHelper.databaseBuilder(AppComponent.getInstance().getContext(),
                            EHRoomDB.class, "easyhunt-room-db");
                    builder.p = false;
                    builder.q = true;
                    instance = (EHRoomDB) builder.b();
                }
            }
        }

        return instance;
    }

    public abstract ETrackerDao getZalvoTorDao();

    public abstract GarminDeviceDao getGarminDeviceDao();

    public abstract MapSettingsDao getGlobalMapSettingsDao();

}
