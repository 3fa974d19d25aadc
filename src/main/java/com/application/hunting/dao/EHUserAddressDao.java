/*
 * Maps EHUserAddress objects to the EHUSER_ADDRESS table through greenDAO's AbstractDao, with the
 * username text column as primary key. bindValues and the two readEntity methods convert between
 * fields and columns by position. getKey and updateKeyAfterInsert both take the key from the
 * entity's username. attachEntity hands each entity the DaoSession kept at construction.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHUSER_ADDRESS": one address per user, keyed by username.
 */
public class EHUserAddressDao extends AbstractDao<EHUserAddress, String> {

    public static final String TABLENAME = "EHUSER_ADDRESS";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * The true flag marks USERNAME as the primary key, which makes String the DAO's key type.
         */
        public static final Property Username = new Property(0, String.class, "username", true, "USERNAME");
        public static final Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public static final Property City = new Property(2, String.class, "city", false, "CITY");
        public static final Property CountryId = new Property(3, Long.class, "countryId", false, "COUNTRY_ID");
        public static final Property Zip = new Property(4, String.class, "zip", false, "ZIP");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    public EHUserAddressDao(DaoConfig config) {
        super(config);
    }

    public EHUserAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USERNAME is NOT NULL, so an entity with a null username, which bindValues leaves unbound
        // and SQLite reads as NULL, makes the insert fail with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "'EHUSER_ADDRESS' (" +
                "'USERNAME' TEXT PRIMARY KEY NOT NULL," + // 0: username
                "'ADDRESS' TEXT," + // 1: address
                "'CITY' TEXT," + // 2: city
                "'COUNTRY_ID' INTEGER," + // 3: countryId
                "'ZIP' TEXT);"); // 4: zip
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHUSER_ADDRESS'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHUserAddress entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(1, username);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }

        // COUNTRY_ID is the only integer column; it is bound with bindLong and read back with
        // getLong.
        Long countryId = entity.getCountryId();
        if (countryId != null) {
            stmt.bindLong(4, countryId);
        }

        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(5, zip);
        }
    }

    @Override
    protected void attachEntity(EHUserAddress entity) {
        // The base class does its own attach step first; only after that does the entity receive
        // this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the USERNAME column at offset is read, since it is the key; a null column gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public EHUserAddress readEntity(Cursor cursor, int offset) {
        return new EHUserAddress(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // username
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // city
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // countryId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // zip
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHUserAddress entity, int offset) {
        // The username is overwritten too, so a reused entity can end up with a different key than
        // it had.
        entity.setUsername(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCountryId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setZip(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected String updateKeyAfterInsert(EHUserAddress entity, long rowId) {
        // The key is the text column itself; the rowid is not used.
        return entity.getUsername();
    }

    @Override
    public String getKey(EHUserAddress entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getUsername() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
