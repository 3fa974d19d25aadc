/*
 * Maps EHBorder objects to rows of the EHBORDER table for greenDAO. Writing goes through
 * bindValues, which puts the eight fields into bind indexes 1 to 8. Reading goes through
 * readEntity, which takes the same fields from cursor columns offset to offset+7, so both must
 * follow the column order of createTable. Booleans are stored as INTEGER 0 or 1, and a null field
 * becomes SQL NULL. When this DAO is built with a session, attachEntity hands that session to each
 * entity it loads or inserts.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHBORDER": hunting-ground borders of a team. Their points are in
 * EHBORDER_POSITION.
 */
public class EHBorderDao extends AbstractDao<EHBorder, Long> {

    /**
     * createTable, dropTable and the index statement spell the table name out literally instead of
     * using this constant, so a rename has to change all of them.
     */
    public static final String TABLENAME = "EHBORDER";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * The fourth argument marks Id as the only primary-key property, which is why this DAO
         * uses Long as its key type.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property LineWidth = new Property(2, Double.class, "lineWidth", false, "LINE_WIDTH");
        public static final Property LineColor = new Property(3, String.class, "lineColor", false, "LINE_COLOR");
        public static final Property LineOpacity = new Property(4, Double.class, "lineOpacity", false, "LINE_OPACITY");
        /**
         * Both Boolean properties are INTEGER columns; bindValues writes 1 or 0 and readEntity
         * turns any non-zero value back into true.
         */
        public static final Property ActivatedOrto = new Property(5, Boolean.class, "activatedOrto", false, "ACTIVATED_ORTO");
        public static final Property ActivatedPropertyBoundaries = new Property(6, Boolean.class, "activatedPropertyBoundaries", false, "ACTIVATED_PROPERTY_BOUNDARIES");
        /**
         * TEAM_ID gets its own index in createTable, so queries filtered by team need not scan the
         * whole table.
         */
        public static final Property TeamId = new Property(7, Long.class, "teamId", false, "TEAM_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then gives entities a
     * null session.
     */
    private DaoSession daoSession;

    public EHBorderDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session in a field as well as passing it up, because attachEntity needs it later.
     */
    public EHBorderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes into the table and the index statements, so with ifNotExists a
        // second call on an existing schema does not fail on either one.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHBORDER' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'LINE_WIDTH' REAL," + // 2: lineWidth
                "'LINE_COLOR' TEXT," + // 3: lineColor
                "'LINE_OPACITY' REAL," + // 4: lineOpacity
                "'ACTIVATED_ORTO' INTEGER," + // 5: activatedOrto
                "'ACTIVATED_PROPERTY_BOUNDARIES' INTEGER," + // 6: activatedPropertyBoundaries
                "'TEAM_ID' INTEGER);"); // 7: teamId
        // Only the index is created here; dropTable drops the table alone, and SQLite removes a
        // table's indexes together with it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHBORDER_TEAM_ID ON EHBORDER" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHBORDER'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHBorder entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so on insert SQLite picks a new rowid for the
            // INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Double lineWidth = entity.getLineWidth();
        if (lineWidth != null) {
            stmt.bindDouble(3, lineWidth);
        }

        String lineColor = entity.getLineColor();
        if (lineColor != null) {
            stmt.bindString(4, lineColor);
        }

        Double lineOpacity = entity.getLineOpacity();
        if (lineOpacity != null) {
            stmt.bindDouble(5, lineOpacity);
        }

        Boolean activatedOrto = entity.getActivatedOrto();
        if (activatedOrto != null) {
            // Writes true as 1 and false as 0, while null stays NULL, so the column keeps three
            // states.
            stmt.bindLong(6, activatedOrto ? 1L : 0L);
        }

        Boolean activatedPropertyBoundaries = entity.getActivatedPropertyBoundaries();
        if (activatedPropertyBoundaries != null) {
            stmt.bindLong(7, activatedPropertyBoundaries ? 1L : 0L);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(8, teamId);
        }
    }

    @Override
    protected void attachEntity(EHBorder entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so every entity handed out by this DAO carries the session
        // it was loaded through.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, at offset + 0, and a NULL id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHBorder readEntity(Cursor cursor, int offset) {
        // Argument order must match the column order; with offset 0, for example, column 5 feeds
        // activatedOrto and column 7 feeds teamId. NULL columns give null fields, not defaults.
        return new EHBorder(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // lineWidth
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lineColor
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // lineOpacity
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // activatedOrto
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // activatedPropertyBoundaries
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // teamId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHBorder entity, int offset) {
        // Overwrites every field of the given object, setting a field to null where its column is
        // NULL, so no values from an earlier row remain.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLineWidth(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setLineColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLineOpacity(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setActivatedOrto(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setActivatedPropertyBoundaries(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setTeamId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(EHBorder entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        // The returned key is the same value just stored in the entity, so the entity and the DAO
        // agree on it.
        return rowId;
    }

    @Override
    public Long getKey(EHBorder entity) {
        // A null entity has no key, so null is returned rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the new key back into the entity after an insert
        // through updateKeyAfterInsert.
        return true;
    }

}
