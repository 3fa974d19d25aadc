/*
 * Maps EHMapLayer entities to the EHMAP_LAYER SQLite table for greenDAO. The static methods create
 * and drop the table. bindValues writes an entity's id, name and original name into statement
 * slots 1 to 3, and the two readEntity variants read the same three fields back from cursor
 * columns starting at offset. Id is both the key and the first column, so readKey, getKey and
 * updateKeyAfterInsert all work on that one value.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class EHMapLayerDao extends AbstractDao<EHMapLayer, Long> {
    public static final String TABLENAME = "EHMAP_LAYER";

    /**
     * Ordinals 0 to 2 give the cursor column that readEntity reads, at offset plus the ordinal,
     * and, plus one, the statement slot that bindValues writes.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property OriginalName = new Property(2, String.class, "originalName", false, "ORIGINAL_NAME");
    }

    public EHMapLayerDao(DaoConfig config) {
        super(config);
    }

    public EHMapLayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Creates the table, then the index on its ID column
        db.execSQL("CREATE TABLE " + constraint + "'EHMAP_LAYER' ('ID' INTEGER PRIMARY KEY ,'NAME' TEXT,'ORIGINAL_NAME' TEXT);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHMAP_LAYER_ID ON EHMAP_LAYER (ID);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHMAP_LAYER'");
    }

    @Override
    public void bindValues(SQLiteStatement stmt, EHMapLayer entity) {
        // The statement is cleared first so a value left from an earlier entity cannot stay bound.
        // A null field is left unbound and is therefore stored as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String originalName = entity.getOriginalName();
        if (originalName != null) {
            stmt.bindString(3, originalName);
        }
    }

    @Override
    public Long getKey(EHMapLayer entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is ID, and a NULL there becomes a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public EHMapLayer readEntity(Cursor cursor, int offset) {
        return new EHMapLayer(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, EHMapLayer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOriginalName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public Long updateKeyAfterInsert(EHMapLayer entity, long rowId) {
        // Copies the row id of the new row into the entity, so later updates, deletes and
        // refreshes by key find that row.
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
}
