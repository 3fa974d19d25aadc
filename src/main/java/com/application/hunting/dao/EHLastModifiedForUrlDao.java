package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHLAST_MODIFIED_FOR_URL": the last Last-Modified header seen per request URL,
 * keyed by the URL.
 */
public class EHLastModifiedForUrlDao extends AbstractDao<EHLastModifiedForUrl, String> {

    public static final String TABLENAME = "EHLAST_MODIFIED_FOR_URL";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Url = new Property(0, String.class, "url", true, "URL");
        public static final Property LastModified = new Property(1, String.class, "lastModified", false, "LAST_MODIFIED");
    }

    public EHLastModifiedForUrlDao(DaoConfig config) {
        super(config);
    }

    public EHLastModifiedForUrlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHLAST_MODIFIED_FOR_URL' (" +
                "'URL' TEXT PRIMARY KEY NOT NULL," + // 0: url
                "'LAST_MODIFIED' TEXT);"); // 1: lastModified
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHLAST_MODIFIED_FOR_URL'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHLastModifiedForUrl entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }

        String lastModified = entity.getLastModified();
        if (lastModified != null) {
            stmt.bindString(2, lastModified);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public EHLastModifiedForUrl readEntity(Cursor cursor, int offset) {
        return new EHLastModifiedForUrl(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // lastModified
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHLastModifiedForUrl entity, int offset) {
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLastModified(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected String updateKeyAfterInsert(EHLastModifiedForUrl entity, long rowId) {
        // The key is a text column set by the caller, so the rowid is not the key.
        return entity.getUrl();
    }

    @Override
    public String getKey(EHLastModifiedForUrl entity) {
        if (entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
