/*
 * Holds the database, the converter whose Gson reads and writes the hereCopyrights column, and an
 * insert adapter built with this instance so that it can reach that converter.
 */
package app.brilario.db;

import com.application.hunting.database.EHRoomDB_Impl;
import com.application.hunting.database.ehroom.type_converters.OfflineRegionDeleter;

public final class MapSettingsDao {
    public final EHRoomDB_Impl __db;
    public final MapSettingsInsertAdapter insertAdapter;
    public final OfflineRegionDeleter typeConverter = new OfflineRegionDeleter();

    public MapSettingsDao(EHRoomDB_Impl eHRoomDB_Impl) {
        this.__db = eHRoomDB_Impl;
        this.insertAdapter = new MapSettingsInsertAdapter(this);
    }
}
