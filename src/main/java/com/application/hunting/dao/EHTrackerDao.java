/*
 * Maps EHTracker objects to and from the EHTRACKER SQLite table for the greenDAO base class, which
 * calls these overrides when it inserts, updates, loads or refreshes entities. Properties lists
 * the sixteen columns in a fixed order. That order is shared by the CREATE TABLE text, the 1-based
 * bind indexes in bindValues and the cursor positions offset + 0 to offset + 15 in both readEntity
 * methods, so a new column must go at the same position in all four. Rows are keyed by the
 * DEVICE_ID string rather than the SQLite rowid. Boolean fields are stored as INTEGER 1 or 0, and
 * a null field is written as SQL NULL and read back as null.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class EHTrackerDao extends AbstractDao<EHTracker, String> {

    /**
     * Table name used by the base DAO; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "EHTRACKER";

    /**
     * Column metadata used for queries: the first argument is the ordinal, the fourth marks the
     * primary key and the last is the column name. Each ordinal equals the column's cursor
     * position in readEntity and is one less than its bind index, e.g. GpsLevel has ordinal 7,
     * binds at index 8 and is read at offset + 7.
     */
    public static class Properties {
        /**
         * This is the only primary-key property, and it is a String, which is why the DAO's key
         * type is String.
         */
        public final static Property DeviceId = new Property(0, String.class, "deviceId", true, "DEVICE_ID");
        public final static Property DeviceModel = new Property(1, String.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property DeviceNumber = new Property(2, String.class, "deviceNumber", false, "DEVICE_NUMBER");
        /**
         * Declared Float but stored in a REAL column: bindValues widens it with bindDouble, and
         * readEntity narrows it back with getFloat.
         */
        public final static Property TransmissionInterval = new Property(3, Float.class, "transmissionInterval", false, "TRANSMISSION_INTERVAL");
        public final static Property IsTurnedOn = new Property(4, Boolean.class, "isTurnedOn", false, "IS_TURNED_ON");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property GpsSignal = new Property(6, String.class, "gpsSignal", false, "GPS_SIGNAL");
        public final static Property GpsLevel = new Property(7, Integer.class, "gpsLevel", false, "GPS_LEVEL");
        public final static Property GpsLevelColor = new Property(8, String.class, "gpsLevelColor", false, "GPS_LEVEL_COLOR");
        public final static Property GsmSignal = new Property(9, String.class, "gsmSignal", false, "GSM_SIGNAL");
        public final static Property GsmLevel = new Property(10, Integer.class, "gsmLevel", false, "GSM_LEVEL");
        public final static Property GsmLevelColor = new Property(11, String.class, "gsmLevelColor", false, "GSM_LEVEL_COLOR");
        public final static Property BarkIndicator = new Property(12, String.class, "barkIndicator", false, "BARK_INDICATOR");
        public final static Property IsVisibleForCurrentTeam = new Property(13, Boolean.class, "isVisibleForCurrentTeam", false, "IS_VISIBLE_FOR_CURRENT_TEAM");
        public final static Property IsCallable = new Property(14, Boolean.class, "isCallable", false, "IS_CALLABLE");
        public final static Property IsSMSable = new Property(15, Boolean.class, "isSMSable", false, "IS_SMSABLE");
    }


    public EHTrackerDao(DaoConfig config) {
        super(config);
    }

    public EHTrackerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DEVICE_ID is TEXT PRIMARY KEY NOT NULL, so inserting a tracker with a null deviceId, or
        // with a deviceId already present, fails at the database; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'EHTRACKER' ('DEVICE_ID' TEXT PRIMARY KEY NOT NULL ,'DEVICE_MODEL' TEXT,'DEVICE_NUMBER' TEXT,'TRANSMISSION_INTERVAL' REAL,'IS_TURNED_ON' INTEGER,'TYPE' TEXT,'GPS_SIGNAL' TEXT,'GPS_LEVEL' INTEGER,'GPS_LEVEL_COLOR' TEXT,'GSM_SIGNAL' TEXT,'GSM_LEVEL' INTEGER,'GSM_LEVEL_COLOR' TEXT,'BARK_INDICATOR' TEXT,'IS_VISIBLE_FOR_CURRENT_TEAM' INTEGER,'IS_CALLABLE' INTEGER,'IS_SMSABLE' INTEGER);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent does not throw.
        String sql = new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("'EHTRACKER'").toString();
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, EHTracker entity) {
        // The statement is reused from one entity to the next, so clearing comes first: a field
        // skipped below as null must end up NULL rather than keep the value bound for the previous
        // entity.
        stmt.clearBindings();

        // Each field is bound at its Properties ordinal plus one because SQLite parameters are
        // 1-based; a null field is simply left unbound.
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(1, deviceId);
        }

        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(2, deviceModel);
        }

        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(3, deviceNumber);
        }

        Float transmissionInterval = entity.getTransmissionInterval();
        if (transmissionInterval != null) {
            stmt.bindDouble(4, transmissionInterval);
        }

        Boolean isTurnedOn = entity.getIsTurnedOn();
        if (isTurnedOn != null) {
            // Boolean.TRUE binds 1 and Boolean.FALSE binds 0; readEntity turns any nonzero value
            // back into true.
            stmt.bindLong(5, isTurnedOn ? 1L : 0L);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }

        String gpsSignal = entity.getGpsSignal();
        if (gpsSignal != null) {
            stmt.bindString(7, gpsSignal);
        }

        Integer gpsLevel = entity.getGpsLevel();
        if (gpsLevel != null) {
            stmt.bindLong(8, gpsLevel);
        }

        String gpsLevelColor = entity.getGpsLevelColor();
        if (gpsLevelColor != null) {
            stmt.bindString(9, gpsLevelColor);
        }

        String gsmSignal = entity.getGsmSignal();
        if (gsmSignal != null) {
            stmt.bindString(10, gsmSignal);
        }

        Integer gsmLevel = entity.getGsmLevel();
        if (gsmLevel != null) {
            stmt.bindLong(11, gsmLevel);
        }

        String gsmLevelColor = entity.getGsmLevelColor();
        if (gsmLevelColor != null) {
            stmt.bindString(12, gsmLevelColor);
        }

        String barkIndicator = entity.getBarkIndicator();
        if (barkIndicator != null) {
            stmt.bindString(13, barkIndicator);
        }

        Boolean isVisibleForCurrentTeam = entity.getIsVisibleForCurrentTeam();
        if (isVisibleForCurrentTeam != null) {
            stmt.bindLong(14, isVisibleForCurrentTeam ? 1L : 0L);
        }

        Boolean isCallable = entity.getIsCallable();
        if (isCallable != null) {
            stmt.bindLong(15, isCallable ? 1L : 0L);
        }

        Boolean isSMSable = entity.getIsSMSable();
        if (isSMSable != null) {
            stmt.bindLong(16, isSMSable ? 1L : 0L);
        }
    }

    @Override
    public String updateKeyAfterInsert(EHTracker entity, long rowId) {
        // The key is the deviceId the entity already carries, so the rowId returned by SQLite is
        // ignored and the entity is not changed.
        return entity.getDeviceId();
    }

    @Override
    public String getKey(EHTracker entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getDeviceId() : null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public EHTracker readEntity(Cursor cursor, int offset) {
        // Builds a new entity from a cursor row whose EHTRACKER columns start at offset, so the
        // same code can read rows where these columns follow other columns. Every column is
        // checked with isNull so that SQL NULL becomes a Java null rather than 0, 0.0 or false.
        EHTracker entity = new EHTracker(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceModel
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceNumber
                cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // transmissionInterval
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isTurnedOn
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gpsSignal
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // gpsLevel
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gpsLevelColor
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gsmSignal
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // gsmLevel
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // gsmLevelColor
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // barkIndicator
                cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isVisibleForCurrentTeam
                cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isCallable
                cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0 // isSMSable
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EHTracker entity, int offset) {
        // Fills an existing instance from the row, in the same column order as the constructor
        // above. It overwrites every field, including the key, and the base DAO uses it to refresh
        // an entity in place.
        entity.setDeviceId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceModel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTransmissionInterval(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        // getShort != 0 maps 1 to true and 0 to false, matching how bindValues writes booleans.
        entity.setIsTurnedOn(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGpsSignal(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGpsLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setGpsLevelColor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGsmSignal(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGsmLevel(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setGsmLevelColor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBarkIndicator(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsVisibleForCurrentTeam(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setIsCallable(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setIsSMSable(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the DEVICE_ID column, so the base DAO can get a row's key without building
        // the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
}
