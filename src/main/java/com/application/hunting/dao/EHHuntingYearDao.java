package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHHUNTING_YEAR": hunting seasons, keyed by year. Their reports point back
 * through YEAR_ID.
 */
public class EHHuntingYearDao extends AbstractDao<EHHuntingYear, Long> {

    public static final String TABLENAME = "EHHUNTING_YEAR";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Year = new Property(0, Long.class, "year", true, "YEAR");
        public static final Property SeasonTitle = new Property(1, String.class, "seasonTitle", false, "SEASON_TITLE");
    }

    private DaoSession daoSession;

    public EHHuntingYearDao(DaoConfig config) {
        super(config);
    }

    public EHHuntingYearDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNTING_YEAR' (" +
                "'YEAR' INTEGER PRIMARY KEY," + // 0: year
                "'SEASON_TITLE' TEXT);"); // 1: seasonTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNTING_YEAR'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntingYear entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        Long year = entity.getYear();
        if (year != null) {
            stmt.bindLong(1, year);
        }

        String seasonTitle = entity.getSeasonTitle();
        if (seasonTitle != null) {
            stmt.bindString(2, seasonTitle);
        }
    }

    @Override
    protected void attachEntity(EHHuntingYear entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHHuntingYear readEntity(Cursor cursor, int offset) {
        return new EHHuntingYear(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // year
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // seasonTitle
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHHuntingYear entity, int offset) {
        entity.setYear(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeasonTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(EHHuntingYear entity, long rowId) {
        // YEAR is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setYear(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHHuntingYear entity) {
        return entity != null ? entity.getYear() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
