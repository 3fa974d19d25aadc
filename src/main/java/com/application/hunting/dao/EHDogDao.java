/*
 * Maps EHDog objects to rows of the EHDOG table through greenDAO's AbstractDao, which drives the
 * methods below. createTable builds the thirteen-column table plus an index on DEVICE_ID, and
 * dropTable removes it. On insert or update, bindValues copies the entity's fields into statement
 * parameters. On load, readKey and the two readEntity methods pull the same columns back from a
 * cursor, and attachEntity gives each entity the session held by this DAO. The column order in
 * createTable, the Properties ordinals, the bind indexes and the cursor offsets must stay in step,
 * so adding a column means changing each of them.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHDOG": the team's dogs. DEVICE_ID links a dog to its row in EHTRACKER.
 */
public class EHDogDao extends AbstractDao<EHDog, Long> {

    /**
     * Must equal the table name written into the SQL of createTable and dropTable, which repeat it
     * as literals.
     */
    public static final String TABLENAME = "EHDOG";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; getKey, readKey and updateKeyAfterInsert all
         * work on this column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Breed = new Property(2, String.class, "breed", false, "BREED");
        public static final Property Gender = new Property(3, String.class, "gender", false, "GENDER");
        public static final Property DateOfBirth = new Property(4, Long.class, "dateOfBirth", false, "DATE_OF_BIRTH");
        public static final Property Misc = new Property(5, String.class, "misc", false, "MISC");
        public static final Property ImageFilename = new Property(6, String.class, "imageFilename", false, "IMAGE_FILENAME");
        public static final Property OwnerId = new Property(7, Long.class, "ownerId", false, "OWNER_ID");
        public static final Property OwnerName = new Property(8, String.class, "ownerName", false, "OWNER_NAME");
        /**
         * The one column with an index, created in createTable, so lookups of a dog by device are
         * indexed.
         */
        public static final Property DeviceId = new Property(9, String.class, "deviceId", false, "DEVICE_ID");
        public static final Property TrackColor = new Property(10, String.class, "trackColor", false, "TRACK_COLOR");
        public static final Property TrackerOwnerId = new Property(11, Long.class, "trackerOwnerId", false, "TRACKER_OWNER_ID");
        public static final Property Updated = new Property(12, Long.class, "updated", false, "UPDATED");
    }

    /**
     * Set only by the two-argument constructor. It stays null when the DAO is built from a config
     * alone, and attachEntity then hands null to each entity.
     */
    private DaoSession daoSession;

    public EHDogDao(DaoConfig config) {
        super(config);
    }

    public EHDogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes on the table and on the index, so calling again with true leaves
        // both in place without error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHDOG' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'BREED' TEXT," + // 2: breed
                "'GENDER' TEXT," + // 3: gender
                "'DATE_OF_BIRTH' INTEGER," + // 4: dateOfBirth
                "'MISC' TEXT," + // 5: misc
                "'IMAGE_FILENAME' TEXT," + // 6: imageFilename
                "'OWNER_ID' INTEGER," + // 7: ownerId
                "'OWNER_NAME' TEXT," + // 8: ownerName
                "'DEVICE_ID' TEXT," + // 9: deviceId
                "'TRACK_COLOR' TEXT," + // 10: trackColor
                "'TRACKER_OWNER_ID' INTEGER," + // 11: trackerOwnerId
                "'UPDATED' INTEGER);"); // 12: updated
        // SQLite drops a table's indexes together with the table, so dropTable needs no matching
        // DROP INDEX to remove this one.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHDOG_DEVICE_ID ON EHDOG" +
                " (DEVICE_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws an SQLException when the table is missing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHDOG'");
    }

    /**
     * Parameters are bound in column order, one per column, from 1 for ID up to 13 for UPDATED. A
     * null id leaves ID as NULL, so on insert SQLite picks a new rowid for the INTEGER PRIMARY
     * KEY, and updateKeyAfterInsert copies it back into the entity.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHDog entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String breed = entity.getBreed();
        if (breed != null) {
            stmt.bindString(3, breed);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }

        // Bound as a plain long; this DAO does no unit conversion.
        Long dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindLong(5, dateOfBirth);
        }

        String misc = entity.getMisc();
        if (misc != null) {
            stmt.bindString(6, misc);
        }

        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(7, imageFilename);
        }

        Long ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindLong(8, ownerId);
        }

        // OWNER_NAME is filled from getDogOwnerName, while both readers below store it back with
        // setOwnerName or the constructor's ninth argument.
        String ownerName = entity.getDogOwnerName();
        if (ownerName != null) {
            stmt.bindString(9, ownerName);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(10, deviceId);
        }

        String trackColor = entity.getTrackColor();
        if (trackColor != null) {
            stmt.bindString(11, trackColor);
        }

        Long trackerOwnerId = entity.getTrackerOwnerId();
        if (trackerOwnerId != null) {
            stmt.bindLong(12, trackerOwnerId);
        }

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(13, updated);
        }
    }

    /**
     * Runs the superclass attach first and then gives the entity this DAO's session, so an entity
     * loaded or inserted through this DAO carries the same session as the DAO.
     */
    @Override
    protected void attachEntity(EHDog entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is the first column at the given offset; a NULL there yields null instead of a
     * number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Column i of the entity is read at offset + i, so with offset 5 the name comes from cursor
     * column 6 and updated from column 17. Each NULL column becomes a null field, and the
     * arguments follow the EHDog constructor's parameter order.
     */
    @Override
    public EHDog readEntity(Cursor cursor, int offset) {
        return new EHDog(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // breed
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gender
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // dateOfBirth
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // misc
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageFilename
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // ownerId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ownerName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deviceId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // trackColor
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // trackerOwnerId
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // updated
        );
    }

    /**
     * Overwrites every field of the given entity and sets to null each field whose column is NULL,
     * so no earlier value survives a refresh.
     */
    @Override
    public void readEntity(Cursor cursor, EHDog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBreed(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDateOfBirth(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setMisc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageFilename(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOwnerId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setOwnerName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTrackColor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTrackerOwnerId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setUpdated(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    /**
     * Sets the id on the entity as well as returning it, so the caller's object holds its key
     * right after insert.
     */
    @Override
    protected Long updateKeyAfterInsert(EHDog entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of throwing.
     */
    @Override
    public Long getKey(EHDog entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * True lets greenDAO update and refresh rows of this table in place.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
