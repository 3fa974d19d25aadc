/*
 * Stores EHGameArea objects as rows of EHGAME_AREA through greenDAO's AbstractDao, which calls
 * bindValues to fill insert and update statements and readKey or readEntity to turn cursor rows
 * back into objects. One column order is shared by createTable, the Properties ordinals, the bind
 * indexes and the cursor offsets, so adding or moving a column means changing all four together.
 * Unlike the camera and guest code DAOs, it keeps no DaoSession and does not override
 * attachEntity.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHGAME_AREA": game areas of a team. The geometry is kept as its GeoJSON
 * text.
 */
public class EHGameAreaDao extends AbstractDao<EHGameArea, Long> {

    /**
     * The same name is also written out as a literal in createTable and dropTable, so a rename has
     * to change those strings too.
     */
    public static final String TABLENAME = "EHGAME_AREA";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key (the true argument), and it maps to the INTEGER
         * PRIMARY KEY column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Color = new Property(2, String.class, "color", false, "COLOR");
        public static final Property GeometryJsonObject = new Property(3, String.class, "geometryJsonObject", false, "GEOMETRY_JSON_OBJECT");
        /**
         * TEAM_ID is the indexed column, so lookups of a team's areas by this property can use
         * IDX_EHGAME_AREA_TEAM_ID.
         */
        public static final Property TeamId = new Property(4, Long.class, "teamId", false, "TEAM_ID");
    }

    public EHGameAreaDao(DaoConfig config) {
        super(config);
    }

    public EHGameAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes into both statements; with ifNotExists false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHGAME_AREA' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'COLOR' TEXT," + // 2: color
                "'GEOMETRY_JSON_OBJECT' TEXT," + // 3: geometryJsonObject
                "'TEAM_ID' INTEGER);"); // 4: teamId
        // The index names EHGAME_AREA, so it must be created after the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHGAME_AREA_TEAM_ID ON EHGAME_AREA" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite removes a table's indexes with it, so no separate DROP INDEX is needed.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHGAME_AREA'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHGameArea entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and SQLite then picks the next rowid on insert.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }

        String geometryJsonObject = entity.getGeometryJsonObject();
        if (geometryJsonObject != null) {
            stmt.bindString(4, geometryJsonObject);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(5, teamId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is read from
        // column offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHGameArea readEntity(Cursor cursor, int offset) {
        // Column offset + k holds Properties ordinal k; with offset 3, for example, teamId is read
        // from column 7.
        return new EHGameArea(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // geometryJsonObject
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // teamId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHGameArea entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGeometryJsonObject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(EHGameArea entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        // The rowid is handed back to AbstractDao as the new entity's key.
        return rowId;
    }

    @Override
    public Long getKey(EHGameArea entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
