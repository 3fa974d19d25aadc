/*
 * Maps EHLine entities to and from rows of the five-column EHLINE table through greenDAO's
 * AbstractDao. bindValues writes each non-null field by column position, readEntity reads fields
 * back from a cursor offset, and updateKeyAfterInsert stores the new rowid as the id. attachEntity
 * passes the session to each entity it manages, which EHLine needs for getPositions, deleteCascade
 * and delete. The table has no column for points; those rows live in EHLINE_POSITION and point
 * back through EH_LINE_ID. createTable also builds an index on TEAM_ID.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHLINE": lines drawn on a team map. Their points are in EHLINE_POSITION.
 */
public class EHLineDao extends AbstractDao<EHLine, Long> {

    /**
     * Must match the table name written in the createTable and dropTable statements.
     */
    public static final String TABLENAME = "EHLINE";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; readKey and getKey read this column, ordinal
         * 0.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property LineWidth = new Property(1, Double.class, "lineWidth", false, "LINE_WIDTH");
        public static final Property LineColor = new Property(2, String.class, "lineColor", false, "LINE_COLOR");
        public static final Property LineOpacity = new Property(3, Double.class, "lineOpacity", false, "LINE_OPACITY");
        /**
         * EHLine.verify refuses a null value here, but the column itself has no NOT NULL
         * constraint.
         */
        public static final Property TeamId = new Property(4, Long.class, "teamId", false, "TEAM_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; then attached lines get no session,
     * and their getPositions and delete throw DaoException.
     */
    private DaoSession daoSession;

    public EHLineDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so that attachEntity can pass it on to each entity.
     */
    public EHLineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Either empty or "IF NOT EXISTS ", shared by both statements, so a repeated call with
        // true does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHLINE' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'LINE_WIDTH' REAL," + // 1: lineWidth
                "'LINE_COLOR' TEXT," + // 2: lineColor
                "'LINE_OPACITY' REAL," + // 3: lineOpacity
                "'TEAM_ID' INTEGER);"); // 4: teamId
        // Lets queries that filter on TEAM_ID use an index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHLINE_TEAM_ID ON EHLINE" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Drops only this table and its index; the EHLINE_POSITION rows stay.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHLINE'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHLine entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, so SQLite assigns a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Double lineWidth = entity.getLineWidth();
        if (lineWidth != null) {
            stmt.bindDouble(2, lineWidth);
        }

        String lineColor = entity.getLineColor();
        if (lineColor != null) {
            stmt.bindString(3, lineColor);
        }

        // Example: an opacity of 0.5 binds at index 4, which is ordinal 3 plus one.
        Double lineOpacity = entity.getLineOpacity();
        if (lineOpacity != null) {
            stmt.bindDouble(4, lineOpacity);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(5, teamId);
        }
    }

    @Override
    protected void attachEntity(EHLine entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so a line loaded through this DAO can resolve its positions.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, wherever that block starts in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHLine readEntity(Cursor cursor, int offset) {
        // Constructor argument order matches the column ordinals 0 to 4; a NULL column stays null.
        return new EHLine(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // lineWidth
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lineColor
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // lineOpacity
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // teamId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHLine entity, int offset) {
        // Refreshes an existing instance in place; every field is overwritten, with null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLineWidth(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLineColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLineOpacity(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(EHLine entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        // The returned value becomes the entity's key in the base class.
        return rowId;
    }

    @Override
    public Long getKey(EHLine entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this table.
        return true;
    }

}
