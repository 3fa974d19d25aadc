/*
 * Declares the app's Room database and hands out one process-wide instance through getInstance().
 * On first use it builds that instance from the application context under the file name
 * easyhunt-room-db. Callers reach the three DAOs through the abstract getters, which the generated
 * subclass implements.
 */
package com.application.hunting.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.injection.AppComponent;

import app.brilario.db.ZalvoTorDao;
import app.brilario.db.GarminDeviceDao;
import app.brilario.db.MapSettingsDao;

public abstract class EHRoomDB extends RoomDatabase {

    //singleton
    public static volatile EHRoomDB instance = null;

    public static EHRoomDB getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the second check inside the lock stops two threads from building two
        // databases.
        if (instance == null) {
            synchronized (EHRoomDB.class) {
                if (instance == null) {
                    RoomDatabase.Builder<EHRoomDB> builder = Room.databaseBuilder(AppComponent.getInstance().getContext(),
                            EHRoomDB.class, "easyhunt-room-db");
                    // When a schema version change has no migration, Room drops and recreates the
                    // tables, and stored rows are lost.
                    builder.fallbackToDestructiveMigration();
                    instance = (EHRoomDB) builder.build();
                }
            }
        }

        return instance;
    }

    public abstract ZalvoTorDao getZalvoTorDao();

    public abstract GarminDeviceDao getGarminDeviceDao();

    public abstract MapSettingsDao getGlobalMapSettingsDao();

}
