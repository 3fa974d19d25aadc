/*
 * Maps EHUser objects to the EHUSER table through greenDAO's AbstractDao, with the integer ID as
 * primary key. createTable also builds a non-unique index on USERNAME. bindValues and the two
 * readEntity methods convert between the fifteen fields and columns by position, so their order
 * must stay in step with createTable and Properties. After an insert, updateKeyAfterInsert copies
 * SQLite's new rowid into the entity, and attachEntity passes the stored DaoSession to each
 * entity.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHUSER": team members. Their address, roles and positions are keyed by
 * USERNAME.
 */
public class EHUserDao extends AbstractDao<EHUser, Long> {

    public static final String TABLENAME = "EHUSER";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set; every other property is a plain column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public static final Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public static final Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        public static final Property FullName = new Property(4, String.class, "fullName", false, "FULL_NAME");
        public static final Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public static final Property SecondaryEmail = new Property(6, String.class, "secondaryEmail", false, "SECONDARY_EMAIL");
        public static final Property ImageFilename = new Property(7, String.class, "imageFilename", false, "IMAGE_FILENAME");
        public static final Property Mobile = new Property(8, String.class, "mobile", false, "MOBILE");
        public static final Property SecondaryMobile = new Property(9, String.class, "secondaryMobile", false, "SECONDARY_MOBILE");
        public static final Property PhoneNumber = new Property(10, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public static final Property WorkPhoneNumber = new Property(11, String.class, "workPhoneNumber", false, "WORK_PHONE_NUMBER");
        public static final Property HunterDescription = new Property(12, String.class, "hunterDescription", false, "HUNTER_DESCRIPTION");
        public static final Property Info = new Property(13, String.class, "info", false, "INFO");
        /**
         * EXPIRED_DATE and ID are the two integer columns, both bound with bindLong and read with
         * getLong.
         */
        public static final Property ExpiredDate = new Property(14, Long.class, "expiredDate", false, "EXPIRED_DATE");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    public EHUserDao(DaoConfig config) {
        super(config);
    }

    public EHUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid, so it is unique and
        // filled in automatically when a row is inserted with ID as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'EHUSER' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'USERNAME' TEXT," + // 1: username
                "'FIRST_NAME' TEXT," + // 2: firstName
                "'LAST_NAME' TEXT," + // 3: lastName
                "'FULL_NAME' TEXT," + // 4: fullName
                "'EMAIL' TEXT," + // 5: email
                "'SECONDARY_EMAIL' TEXT," + // 6: secondaryEmail
                "'IMAGE_FILENAME' TEXT," + // 7: imageFilename
                "'MOBILE' TEXT," + // 8: mobile
                "'SECONDARY_MOBILE' TEXT," + // 9: secondaryMobile
                "'PHONE_NUMBER' TEXT," + // 10: phoneNumber
                "'WORK_PHONE_NUMBER' TEXT," + // 11: workPhoneNumber
                "'HUNTER_DESCRIPTION' TEXT," + // 12: hunterDescription
                "'INFO' TEXT," + // 13: info
                "'EXPIRED_DATE' INTEGER);"); // 14: expiredDate
        // Not UNIQUE, so two rows may share a username; the index only speeds queries that filter
        // or sort on USERNAME.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHUSER_USERNAME ON EHUSER" +
                " (USERNAME);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite removes IDX_EHUSER_USERNAME together with the table.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHUSER'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHUser entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        // A null id is left unbound, which SQLite reads as NULL; for an INTEGER PRIMARY KEY it
        // then assigns the next rowid, e.g. 42, which updateKeyAfterInsert writes back into the
        // entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Positions follow the Properties ordinals plus one: username is ordinal 1 so position 2,
        // and expiredDate is ordinal 14 so position 15.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(5, fullName);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String secondaryEmail = entity.getSecondaryEmail();
        if (secondaryEmail != null) {
            stmt.bindString(7, secondaryEmail);
        }

        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(8, imageFilename);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }

        String secondaryMobile = entity.getSecondaryMobile();
        if (secondaryMobile != null) {
            stmt.bindString(10, secondaryMobile);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(11, phoneNumber);
        }

        String workPhoneNumber = entity.getWorkPhoneNumber();
        if (workPhoneNumber != null) {
            stmt.bindString(12, workPhoneNumber);
        }

        String hunterDescription = entity.getHunterDescription();
        if (hunterDescription != null) {
            stmt.bindString(13, hunterDescription);
        }

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(14, info);
        }

        Long expiredDate = entity.getExpiredDate();
        if (expiredDate != null) {
            stmt.bindLong(15, expiredDate);
        }
    }

    @Override
    protected void attachEntity(EHUser entity) {
        // The base class does its own attach step first; only after that does the entity receive
        // this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the ID column at offset; a null value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHUser readEntity(Cursor cursor, int offset) {
        // With offset k the fifteen columns are read from k through k+14; with offset 0, FULL_NAME
        // comes from column 4 and EXPIRED_DATE from column 14.
        return new EHUser(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fullName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // secondaryEmail
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageFilename
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mobile
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // secondaryMobile
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phoneNumber
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // workPhoneNumber
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hunterDescription
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // info
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // expiredDate
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHUser entity, int offset) {
        // Overwrites every field in place, id included, setting null wherever the column is null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFullName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSecondaryEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageFilename(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSecondaryMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoneNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWorkPhoneNumber(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHunterDescription(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInfo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExpiredDate(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
    }

    @Override
    protected Long updateKeyAfterInsert(EHUser entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        // The rowid, already copied into the entity, is also returned as the key of the new row.
        return rowId;
    }

    @Override
    public Long getKey(EHUser entity) {
        // A null entity gives a null key instead of an exception; an entity whose id is still null
        // also gives null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
