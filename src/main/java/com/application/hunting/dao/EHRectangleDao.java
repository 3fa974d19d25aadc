/*
 * Maps EHRectangle objects to rows of the EHRECTANGLE table and back for greenDAO's AbstractDao.
 * bindValues writes the nine fields into an insert or update statement, and the two readEntity
 * methods build or refill an entity from a cursor row. Both directions use the same column
 * positions, which are set by Properties and by the column order in createTable, so all three must
 * change together. Entities attached by this DAO receive the session passed to the two-argument
 * constructor.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHRECTANGLE": rectangles drawn on a team map. The two position ids point at
 * the corners in EHRECTANGLE_NE_POSITION and EHRECTANGLE_SW_POSITION.
 */
public class EHRectangleDao extends AbstractDao<EHRectangle, Long> {

    /**
     * The SQL strings below spell the table name out instead of using this constant, so a rename
     * means changing them too.
     */
    public static final String TABLENAME = "EHRECTANGLE";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * The true flag marks ID as the primary key, the column that readKey, getKey and
         * updateKeyAfterInsert work with.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property BorderWidth = new Property(1, Double.class, "borderWidth", false, "BORDER_WIDTH");
        public static final Property BorderColor = new Property(2, String.class, "borderColor", false, "BORDER_COLOR");
        public static final Property BorderOpacity = new Property(3, Double.class, "borderOpacity", false, "BORDER_OPACITY");
        public static final Property FillColor = new Property(4, String.class, "fillColor", false, "FILL_COLOR");
        public static final Property FillOpacity = new Property(5, Double.class, "fillOpacity", false, "FILL_OPACITY");
        /**
         * TEAM_ID is the only indexed column (see createTable), so SQLite can use that index for
         * queries on this property.
         */
        public static final Property TeamId = new Property(6, Long.class, "teamId", false, "TEAM_ID");
        /**
         * Each corner id holds the ID of a row in its own position table, but no foreign key
         * constraint backs it, so an id with no matching row is stored as is.
         */
        public static final Property EhRectangleNePositionId = new Property(7, Long.class, "ehRectangleNePositionId", false, "EH_RECTANGLE_NE_POSITION_ID");
        public static final Property EhRectangleSwPositionId = new Property(8, Long.class, "ehRectangleSwPositionId", false, "EH_RECTANGLE_SW_POSITION_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * every entity.
     */
    private DaoSession daoSession;

    public EHRectangleDao(DaoConfig config) {
        super(config);
    }

    /**
     * This is the only constructor that keeps the session for attachEntity.
     */
    public EHRectangleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix also goes on the index, so a repeated call with ifNotExists true skips
        // both the table and the index instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHRECTANGLE' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'BORDER_WIDTH' REAL," + // 1: borderWidth
                "'BORDER_COLOR' TEXT," + // 2: borderColor
                "'BORDER_OPACITY' REAL," + // 3: borderOpacity
                "'FILL_COLOR' TEXT," + // 4: fillColor
                "'FILL_OPACITY' REAL," + // 5: fillOpacity
                "'TEAM_ID' INTEGER," + // 6: teamId
                "'EH_RECTANGLE_NE_POSITION_ID' INTEGER," + // 7: ehRectangleNePositionId
                "'EH_RECTANGLE_SW_POSITION_ID' INTEGER);"); // 8: ehRectangleSwPositionId
        // SQLite drops a table's indexes along with the table, so dropTable needs no statement of
        // its own for this index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHRECTANGLE_TEAM_ID ON EHRECTANGLE" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Only this table is dropped; rows in the two corner tables stay.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHRECTANGLE'");
    }

    /**
     * Bind indexes are the ordinal plus one: teamId has ordinal 6 and binds at 7. A null id leaves
     * index 1 unbound, so on insert SQLite stores NULL into the INTEGER PRIMARY KEY and assigns a
     * new rowid.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHRectangle entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null Double is left unbound and stored as NULL, not as 0.0.
        Double borderWidth = entity.getBorderWidth();
        if (borderWidth != null) {
            stmt.bindDouble(2, borderWidth);
        }

        String borderColor = entity.getBorderColor();
        if (borderColor != null) {
            stmt.bindString(3, borderColor);
        }

        Double borderOpacity = entity.getBorderOpacity();
        if (borderOpacity != null) {
            stmt.bindDouble(4, borderOpacity);
        }

        String fillColor = entity.getFillColor();
        if (fillColor != null) {
            stmt.bindString(5, fillColor);
        }

        Double fillOpacity = entity.getFillOpacity();
        if (fillOpacity != null) {
            stmt.bindDouble(6, fillOpacity);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(7, teamId);
        }

        Long ehRectangleNePositionId = entity.getEhRectangleNePositionId();
        if (ehRectangleNePositionId != null) {
            stmt.bindLong(8, ehRectangleNePositionId);
        }

        Long ehRectangleSwPositionId = entity.getEhRectangleSwPositionId();
        if (ehRectangleSwPositionId != null) {
            stmt.bindLong(9, ehRectangleSwPositionId);
        }
    }

    /**
     * Runs after the base class has attached the entity, then gives the entity daoSession, which
     * may be null.
     */
    @Override
    protected void attachEntity(EHRectangle entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset+0; a NULL ID gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHRectangle readEntity(Cursor cursor, int offset) {
        // Columns are read from offset+0 to offset+8 in the order of createTable, so a row whose
        // rectangle columns start later can be read by passing that start. For example, offset 4
        // reads ID from column 4 and the SW position id from column 12. The isNull checks keep
        // NULL values as null.
        return new EHRectangle(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // borderWidth
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // borderColor
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // borderOpacity
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fillColor
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // fillOpacity
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // teamId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // ehRectangleNePositionId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // ehRectangleSwPositionId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHRectangle entity, int offset) {
        // Overwrites every field of the given instance and sets null for each NULL column, so no
        // earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBorderWidth(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setBorderColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBorderOpacity(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setFillColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFillOpacity(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setTeamId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEhRectangleNePositionId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEhRectangleSwPositionId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected Long updateKeyAfterInsert(EHRectangle entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        // The same rowid is returned as the entity's key.
        return rowId;
    }

    @Override
    public Long getKey(EHRectangle entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true reports that entities of this type can be changed, as
        // updateKeyAfterInsert and readEntity into an existing instance both do.
        return true;
    }

}
