/*
 * Maps EHChatMessage objects to rows of the EHCHAT_MESSAGE SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema and a TEAM_ID index, bindValues writes
 * an entity into a prepared statement by 1-based position, and the readEntity methods read it back
 * from a cursor starting at a column offset. After an insert, updateKeyAfterInsert copies the new
 * rowid into the entity. The Properties ordinals, the createTable column order, the bind indexes
 * and the cursor offsets must stay in step, so adding a column means changing all four together.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHCHAT_MESSAGE": team chat messages and map notifications.
 */
public class EHChatMessageDao extends AbstractDao<EHChatMessage, Long> {

    /**
     * Must match the table name written literally in the createTable and dropTable SQL; renaming
     * one without the others splits the DAO from its table.
     */
    public static final String TABLENAME = "EHCHAT_MESSAGE";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and its ordinal 0 is also the offset
         * that readKey reads.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public static final Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public static final Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public static final Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public static final Property Message = new Property(5, String.class, "message", false, "MESSAGE");
        public static final Property Latitude = new Property(6, Double.class, "latitude", false, "LATITUDE");
        public static final Property Longitude = new Property(7, Double.class, "longitude", false, "LONGITUDE");
        public static final Property Updated = new Property(8, Long.class, "updated", false, "UPDATED");
        /**
         * Declared Boolean but kept in an INTEGER column, so bindValues writes 1 or 0 and the
         * readers turn any non-zero value into true.
         */
        public static final Property IsNotification = new Property(9, Boolean.class, "isNotification", false, "IS_NOTIFICATION");
        public static final Property ShootObservedId = new Property(10, Long.class, "shootObservedId", false, "SHOOT_OBSERVED_ID");
    }

    /**
     * Neither constructor keeps the session, and this DAO does not override attachEntity, so
     * messages never receive a session reference.
     */
    public EHChatMessageDao(DaoConfig config) {
        super(config);
    }

    public EHChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes into both CREATE statements, so with ifNotExists true the call can
        // be repeated on an existing schema; with false a second call fails because the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID INTEGER PRIMARY KEY makes the column the SQLite rowid, so an insert that leaves ID
        // unbound gets a fresh id from the database.
        db.execSQL("CREATE TABLE " + constraint + "'EHCHAT_MESSAGE' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'TEAM_ID' INTEGER," + // 1: teamId
                "'USERNAME' TEXT," + // 2: username
                "'FIRST_NAME' TEXT," + // 3: firstName
                "'LAST_NAME' TEXT," + // 4: lastName
                "'MESSAGE' TEXT," + // 5: message
                "'LATITUDE' REAL," + // 6: latitude
                "'LONGITUDE' REAL," + // 7: longitude
                "'UPDATED' INTEGER," + // 8: updated
                "'IS_NOTIFICATION' INTEGER," + // 9: isNotification
                "'SHOOT_OBSERVED_ID' INTEGER);"); // 10: shootObservedId
        // The index speeds up reading one team's messages; dropTable needs no separate DROP INDEX
        // because SQLite drops a table's indexes along with the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHCHAT_MESSAGE_TEAM_ID ON EHCHAT_MESSAGE" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHCHAT_MESSAGE'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHChatMessage entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        // A null id leaves ID as NULL, which lets SQLite assign the next rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(6, message);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(7, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(8, longitude);
        }

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(9, updated);
        }

        // true is written as 1, false as 0, and null leaves the column unbound so it is stored as
        // NULL.
        Boolean isNotification = entity.getIsNotification();
        if (isNotification != null) {
            stmt.bindLong(10, isNotification ? 1L : 0L);
        }

        Long shootObservedId = entity.getShootObservedId();
        if (shootObservedId != null) {
            stmt.bindLong(11, shootObservedId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row; with offset 5 the id is
        // read from column 5 and shootObservedId from column 15.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHChatMessage readEntity(Cursor cursor, int offset) {
        // Arguments follow the EHChatMessage constructor's parameter order, and the isNull checks
        // keep NULL columns as null instead of relying on getLong or getDouble, whose result on
        // NULL the Cursor contract leaves to the implementation.
        return new EHChatMessage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // message
                cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // latitude
                cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // longitude
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // updated
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isNotification
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // shootObservedId
        );
    }

    /**
     * Overwrites every field of an existing instance, including the id, so no value from an
     * earlier row survives the reuse.
     */
    @Override
    public void readEntity(Cursor cursor, EHChatMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLatitude(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setLongitude(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setUpdated(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // A stored 1 becomes true, 0 becomes false, and NULL stays null.
        entity.setIsNotification(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setShootObservedId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    @Override
    protected Long updateKeyAfterInsert(EHChatMessage entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        // The same rowid is returned as the entity's key.
        return rowId;
    }

    @Override
    public Long getKey(EHChatMessage entity) {
        // A null entity yields a null key instead of a NullPointerException.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells AbstractDao that existing instances may be refilled in place, which the
        // three-argument readEntity supports.
        return true;
    }
}
