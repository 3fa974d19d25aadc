/*
 * Turns a MapSettings into one row of GlobalMapSettings. createQuery supplies the statement, and
 * bind fills its six slots from the entity's getters, binding each null field as SQL NULL.
 * HereCopyrights is the only field not stored as is: it goes through the Gson held by the DAO's
 * converter and is stored as JSON text.
 */
package app.brilario.db;

import com.application.hunting.database.ehroom.type_converters.OfflineRegionDeleter;
import com.application.hunting.network.model.map.HereCopyrights;
import com.application.hunting.network.model.map.MapSettings;

import com.google.gson.Gson;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds MapSettings fields to the six placeholders of createQuery(). Each bind index must match the column
 * order listed there.
 */
public final class MapSettingsInsertAdapter extends androidx.room.EntityInsertAdapter {
    /**
     * Supplies typeConverter, because the adapter keeps no converter of its own.
     */
    public final MapSettingsDao dao;

    public MapSettingsInsertAdapter(MapSettingsDao dao) {
        this.dao = dao;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object o) {
        MapSettings entity = (MapSettings) o;
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId().longValue());
        }
        if (entity.getMapboxStyleUrl() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.getMapboxStyleUrl());
        }
        if (entity.getNorrlandMapboxStyleUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.getNorrlandMapboxStyleUrl());
        }
        OfflineRegionDeleter typeConverter = this.dao.typeConverter;
        HereCopyrights hereCopyrights = entity.getHereCopyrights();
        String _tmp;
        // A null HereCopyrights skips Gson and is stored as SQL NULL, not as JSON text.
        if (hereCopyrights != null) {
            _tmp = ((Gson) typeConverter.owner).toJson(hereCopyrights);
        } else {
            _tmp = null;
        }
        if (_tmp == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, _tmp);
        }
        if (entity.getHereCopyrightsUpdateTime() == null) {
            statement.bindNull(5);
        } else {
            // Stored as an integer, and unboxed only after the null check above it.
            statement.bindLong(5, entity.getHereCopyrightsUpdateTime().longValue());
        }
        if (entity.getPropertyBoundariesCacheUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getPropertyBoundariesCacheUrl());
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key replaces the stored row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `GlobalMapSettings` (`id`,`mapboxStyleUrl`,`norrlandMapboxStyleUrl`,`hereCopyrights`,`hereCopyrightsUpdateTime`,`propertyBoundariesCacheUrl`) VALUES (?,?,?,?,?,?)";
    }
}
