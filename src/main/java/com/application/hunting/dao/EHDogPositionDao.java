/*
 * Maps EHDogPosition to the SQLite table EHDOG_POSITION through greenDAO's AbstractDao, keyed by
 * the Long _id column. createTable and dropTable manage the schema. bindValues writes an entity
 * into a statement, while the two readEntity methods and readKey turn a cursor row back into
 * values. All of them rely on one shared column order: Property ordinals, CREATE TABLE columns,
 * 1-based bind indices and cursor offsets must stay aligned, and a new field means changing each
 * of them together. Booleans are stored as 0/1 integers, and a null field becomes SQL NULL in both
 * directions.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHDOG_POSITION".
*/
public class EHDogPositionDao extends AbstractDao<EHDogPosition, Long> {

    /**
     * createTable and dropTable write the table name literally instead of using this constant, so
     * a rename has to touch all three places.
     */
    public static final String TABLENAME = "EHDOG_POSITION";

    /**
     * Properties of entity EHDogPosition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the zero-based column position: readEntity reads it at offset + ordinal
         * and bindValues binds it at ordinal + 1. Only Id is the primary key, and it lives in
         * column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property DogId = new Property(2, Long.class, "dogId", false, "DOG_ID");
        public final static Property DogName = new Property(3, String.class, "dogName", false, "DOG_NAME");
        public final static Property TrackerId = new Property(4, Long.class, "trackerId", false, "TRACKER_ID");
        public final static Property TrackColor = new Property(5, String.class, "trackColor", false, "TRACK_COLOR");
        public final static Property Battery = new Property(6, Integer.class, "battery", false, "BATTERY");
        public final static Property Degrees = new Property(7, Float.class, "degrees", false, "DEGREES");
        public final static Property Speed = new Property(8, Float.class, "speed", false, "SPEED");
        public final static Property Updated = new Property(9, Long.class, "updated", false, "UPDATED");
        public final static Property Modified = new Property(10, Boolean.class, "modified", false, "MODIFIED");
        public final static Property Latitude = new Property(11, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(12, Double.class, "longitude", false, "LONGITUDE");
        public final static Property BarksPerMinute = new Property(13, Integer.class, "barksPerMinute", false, "BARKS_PER_MINUTE");
        public final static Property BarksPerMinuteDisplayValue = new Property(14, String.class, "barksPerMinuteDisplayValue", false, "BARKS_PER_MINUTE_DISPLAY_VALUE");
        public final static Property BarkLevel = new Property(15, String.class, "barkLevel", false, "BARK_LEVEL");
        public final static Property BarkStatus = new Property(16, String.class, "barkStatus", false, "BARK_STATUS");
        public final static Property Sent = new Property(17, Boolean.class, "sent", false, "SENT");
    }


    /**
     * Both constructors only hand their arguments to AbstractDao, which takes the table and column
     * setup from config.
     */
    public EHDogPositionDao(DaoConfig config) {
        super(config);
    }
    
    public EHDogPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes into the table statement and all four index statements, so calling
        // with ifNotExists true on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid. Inserting with a null id
        // therefore lets SQLite choose the key, and updateKeyAfterInsert then copies it back into
        // the entity.
        db.execSQL("CREATE TABLE " + constraint + "'EHDOG_POSITION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DEVICE_ID' TEXT," + // 1: deviceId
                "'DOG_ID' INTEGER," + // 2: dogId
                "'DOG_NAME' TEXT," + // 3: dogName
                "'TRACKER_ID' INTEGER," + // 4: trackerId
                "'TRACK_COLOR' TEXT," + // 5: trackColor
                "'BATTERY' INTEGER," + // 6: battery
                "'DEGREES' REAL," + // 7: degrees
                "'SPEED' REAL," + // 8: speed
                "'UPDATED' INTEGER," + // 9: updated
                "'MODIFIED' INTEGER," + // 10: modified
                "'LATITUDE' REAL," + // 11: latitude
                "'LONGITUDE' REAL," + // 12: longitude
                "'BARKS_PER_MINUTE' INTEGER," + // 13: barksPerMinute
                "'BARKS_PER_MINUTE_DISPLAY_VALUE' TEXT," + // 14: barksPerMinuteDisplayValue
                "'BARK_LEVEL' TEXT," + // 15: barkLevel
                "'BARK_STATUS' TEXT," + // 16: barkStatus
                "'SENT' INTEGER);"); // 17: sent
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHDOG_POSITION_DEVICE_ID ON EHDOG_POSITION" +
                " (DEVICE_ID);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHDOG_POSITION_DOG_ID ON EHDOG_POSITION" +
                " (DOG_ID);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHDOG_POSITION_TRACKER_ID ON EHDOG_POSITION" +
                " (TRACKER_ID);");
        // The UPDATED index lets queries that filter or sort by time avoid scanning the whole
        // table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHDOG_POSITION_UPDATED ON EHDOG_POSITION" +
                " (UPDATED);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table also removes its four indexes in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHDOG_POSITION'";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, EHDogPosition entity) {
        // The statement may be reused, and every null field below is skipped. Without this call a
        // skipped position would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are one more than the Property ordinal, so id at ordinal 0 binds at
            // 1. A null id leaves _id NULL, which makes an insert take a new rowid.
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        Long dogId = entity.getDogId();
        if (dogId != null) {
            stmt.bindLong(3, dogId);
        }
 
        String dogName = entity.getDogName();
        if (dogName != null) {
            stmt.bindString(4, dogName);
        }
 
        Long trackerId = entity.getTrackerId();
        if (trackerId != null) {
            stmt.bindLong(5, trackerId);
        }
 
        String trackColor = entity.getTrackColor();
        if (trackColor != null) {
            stmt.bindString(6, trackColor);
        }
 
        Integer battery = entity.getBattery();
        if (battery != null) {
            stmt.bindLong(7, battery);
        }
 
        Float degrees = entity.getDegrees();
        if (degrees != null) {
            // The float is widened to double for the REAL column, and readEntity narrows it back
            // with getFloat; a value such as 1.5f round-trips exactly.
            stmt.bindDouble(8, degrees);
        }
 
        Float speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindDouble(9, speed);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(10, updated);
        }
 
        Boolean modified = entity.getModified();
        if (modified != null) {
            // true is written as 1 and false as 0.
            stmt.bindLong(11, modified ? 1L: 0L);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(12, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(13, longitude);
        }
 
        Integer barksPerMinute = entity.getBarksPerMinute();
        if (barksPerMinute != null) {
            stmt.bindLong(14, barksPerMinute);
        }
 
        String barksPerMinuteDisplayValue = entity.getBarksPerMinuteDisplayValue();
        if (barksPerMinuteDisplayValue != null) {
            stmt.bindString(15, barksPerMinuteDisplayValue);
        }
 
        String barkLevel = entity.getBarkLevel();
        if (barkLevel != null) {
            stmt.bindString(16, barkLevel);
        }
 
        String barkStatus = entity.getBarkStatus();
        if (barkStatus != null) {
            stmt.bindString(17, barkStatus);
        }
 
        Boolean sent = entity.getSent();
        if (sent != null) {
            stmt.bindLong(18, sent ? 1L: 0L);
        }
    }

    @Override
    public Long getKey(EHDogPosition entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public EHDogPosition readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the reader also works when
        // these columns follow others in a query. Each column is tested with isNull first, so a
        // NULL becomes null rather than whatever default a getter returns.
        EHDogPosition entity = new EHDogPosition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // dogId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dogName
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // trackerId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // trackColor
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // battery
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // degrees
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // speed
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // updated
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // modified
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // latitude
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // longitude
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // barksPerMinute
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // barksPerMinuteDisplayValue
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // barkLevel
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // barkStatus
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0 // sent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHDogPosition entity, int offset) {
        // Fills an existing entity with the same mapping as the constructor-based reader, so the
        // two must change together. Unlike that reader, it leaves the in-memory path untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDogId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDogName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTrackerId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTrackColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBattery(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDegrees(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setSpeed(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setUpdated(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        // Any non-zero stored value reads as true; for example, a stored 1 gives Boolean.TRUE and
        // a stored 0 gives false.
        entity.setModified(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setLatitude(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setLongitude(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setBarksPerMinute(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setBarksPerMinuteDisplayValue(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBarkLevel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBarkStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSent(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(EHDogPosition entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so the same object can later be
        // updated or deleted by key; for example, rowId 7 makes getId() return 7L.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0, the _id position, so the key is available without building
        // the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
