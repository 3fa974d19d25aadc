/*
 * Stores EHGuestCode objects in EHGUEST_CODE and keeps the DaoSession it was built with. It hands
 * that session to each attached entity, so EHGuestCode.getJoined can query EHGuestCodeJoinedDao by
 * the code's id. CODE has no unique constraint, and START_DATE and END_DATE are plain INTEGER
 * values with no check that one precedes the other. The column order is shared by createTable, the
 * Properties ordinals, the bind indexes and the cursor offsets.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHGUEST_CODE": the team's guest codes. Users who joined with a code are in
 * EHGUEST_CODE_JOINED.
 */
public class EHGuestCodeDao extends AbstractDao<EHGuestCode, Long> {

    public static final String TABLENAME = "EHGUEST_CODE";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * Id is the primary key, and it is the value that EHGUEST_CODE_JOINED rows refer to in
         * GUEST_CODE_ID.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Code = new Property(1, String.class, "code", false, "CODE");
        public static final Property StartDate = new Property(2, Long.class, "startDate", false, "START_DATE");
        public static final Property EndDate = new Property(3, Long.class, "endDate", false, "END_DATE");
    }

    /**
     * Null with the config-only constructor; getJoined on entities attached by such a DAO then
     * throws DaoException.
     */
    private DaoSession daoSession;

    public EHGuestCodeDao(DaoConfig config) {
        super(config);
    }

    public EHGuestCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No index is created here; lookups of joined users go through the index on
        // EHGUEST_CODE_JOINED, whose first column is GUEST_CODE_ID.
        db.execSQL("CREATE TABLE " + constraint + "'EHGUEST_CODE' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'CODE' TEXT," + // 1: code
                "'START_DATE' INTEGER," + // 2: startDate
                "'END_DATE' INTEGER);"); // 3: endDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Only this table is dropped; rows in EHGUEST_CODE_JOINED that pointed at its codes stay.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHGUEST_CODE'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHGuestCode entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns the next rowid on insert.
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(3, startDate);
        }

        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(4, endDate);
        }
    }

    @Override
    protected void attachEntity(EHGuestCode entity) {
        super.attachEntity(entity);
        // After the base attach, the entity gets the session; without it, getJoined cannot load
        // the joined users.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHGuestCode readEntity(Cursor cursor, int offset) {
        // Column offset + k holds Properties ordinal k; with offset 2, endDate is read from column
        // 5.
        return new EHGuestCode(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // startDate
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // endDate
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHGuestCode entity, int offset) {
        // Replaces the four column fields in place, so a joined list already loaded in the entity
        // is left untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartDate(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEndDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(EHGuestCode entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHGuestCode entity) {
        // A null entity yields a null key instead of a NullPointerException.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
