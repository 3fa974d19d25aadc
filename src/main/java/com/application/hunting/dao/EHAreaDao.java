/*
 * Maps EHArea entities to rows of the EHAREA table for the greenDAO AbstractDao base class, which
 * calls bindValues when writing a row and readKey or readEntity when reading one. Four orders must
 * stay the same: the columns in createTable, the Properties ordinals, the bind indexes and the
 * cursor offsets. Every column is nullable, so a null field is written as SQL NULL and read back
 * as null. Entities are given the session in attachEntity.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHAREA": filled areas drawn on a team map. Their points are in
 * EHAREA_POSITION.
 */
public class EHAreaDao extends AbstractDao<EHArea, Long> {

    public static final String TABLENAME = "EHAREA";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property BorderWidth = new Property(1, Double.class, "borderWidth", false, "BORDER_WIDTH");
        public static final Property BorderColor = new Property(2, String.class, "borderColor", false, "BORDER_COLOR");
        public static final Property BorderOpacity = new Property(3, Float.class, "borderOpacity", false, "BORDER_OPACITY");
        public static final Property FillColor = new Property(4, String.class, "fillColor", false, "FILL_COLOR");
        public static final Property FillOpacity = new Property(5, Float.class, "fillOpacity", false, "FILL_OPACITY");
        public static final Property TeamId = new Property(6, Long.class, "teamId", false, "TEAM_ID");
    }

    /**
     * Null when the one-argument constructor was used, and attachEntity then hands null to each
     * entity.
     */
    private DaoSession daoSession;

    public EHAreaDao(DaoConfig config) {
        super(config);
    }

    public EHAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is applied to the index as well as the table, so a repeated call with
        // ifNotExists false fails on whichever already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHAREA' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'BORDER_WIDTH' REAL," + // 1: borderWidth
                "'BORDER_COLOR' TEXT," + // 2: borderColor
                "'BORDER_OPACITY' REAL," + // 3: borderOpacity
                "'FILL_COLOR' TEXT," + // 4: fillColor
                "'FILL_OPACITY' REAL," + // 5: fillOpacity
                "'TEAM_ID' INTEGER);"); // 6: teamId
        // Supports queries that filter areas by TEAM_ID.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHAREA_TEAM_ID ON EHAREA" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHAREA'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHArea entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        // A null id leaves column 1 as NULL, so on insert SQLite assigns a new rowid to the
        // INTEGER PRIMARY KEY, and updateKeyAfterInsert then copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Double borderWidth = entity.getBorderWidth();
        if (borderWidth != null) {
            stmt.bindDouble(2, borderWidth);
        }

        String borderColor = entity.getBorderColor();
        if (borderColor != null) {
            stmt.bindString(3, borderColor);
        }

        Float borderOpacity = entity.getBorderOpacity();
        if (borderOpacity != null) {
            // A Float is widened to double because SQLite stores REAL only; 0.5f binds as 0.5.
            stmt.bindDouble(4, borderOpacity);
        }

        String fillColor = entity.getFillColor();
        if (fillColor != null) {
            stmt.bindString(5, fillColor);
        }

        Float fillOpacity = entity.getFillOpacity();
        if (fillOpacity != null) {
            stmt.bindDouble(6, fillOpacity);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(7, teamId);
        }
    }

    @Override
    protected void attachEntity(EHArea entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, so the entity gets the session this
        // DAO was built with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column. It is non-zero when columns of
        // another table come first in a joined query, and the ID is at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHArea readEntity(Cursor cursor, int offset) {
        // The isNull checks keep a NULL column as null rather than the number that getLong or
        // getDouble would return for it.
        return new EHArea(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // borderWidth
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // borderColor
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // borderOpacity
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fillColor
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // fillOpacity
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // teamId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHArea entity, int offset) {
        // Refreshes an existing instance in place with the same offsets, so a NULL column
        // overwrites the old field value with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBorderWidth(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setBorderColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getFloat narrows the stored REAL, and a value first written from a Float reads back
        // unchanged.
        entity.setBorderOpacity(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setFillColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFillOpacity(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setTeamId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(EHArea entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHArea entity) {
        // A null entity has no key, so the method gives null instead of throwing.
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
