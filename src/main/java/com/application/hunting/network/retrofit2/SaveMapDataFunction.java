/*
 * Stamps map settings with the current time and wraps their Room write in
 * RxRoom.createCompletable, which is returned for the stream to run.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.map.MapSettings;
import app.brilario.db.MapSettingsDao;
import app.brilario.db.MapSettingsInserter;

import java.util.function.Function;

import org.joda.time.DateTime;

public final class SaveMapDataFunction implements Function {

    public final ApiClient repository;

    public SaveMapDataFunction(final ApiClient repository1) {
        repository = repository1;
    }

    @Override
    public final Object apply(Object o) {
        MapSettings mapSettings = (MapSettings) o;
        repository.getClass();
        // stored in seconds
        mapSettings.setHereCopyrightsUpdateTime(DateTime.now().getMillis() / 1000L);
        MapSettingsDao mapSettingsDao = ApiClient.getDatabase().getGlobalMapSettingsDao();
        mapSettingsDao.getClass();
        MapSettingsInserter inserter = new MapSettingsInserter(mapSettingsDao, mapSettings);
        // The timestamp was set when apply ran, not when the returned Completable is subscribed,
        // so a late subscription stores an older time.
        return androidx.room.RxRoom.createCompletable(mapSettingsDao.__db, false, true, inserter);
    }
}
