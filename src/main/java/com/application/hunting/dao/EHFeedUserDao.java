/*
 * Maps EHFeedUser objects to rows of the EHFEED_USER table through greenDAO's AbstractDao.
 * createTable builds a sixteen-column table keyed by ID with no extra index, and dropTable removes
 * it. bindValues writes an entity's fields as statement parameters on insert or update. readKey
 * and the two readEntity methods read them back from a cursor, starting at a given offset. The
 * Properties ordinals, the createTable column order, the bind indexes and the cursor offsets must
 * stay aligned, and the positional readEntity also depends on the EHFeedUser constructor's
 * parameter order.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHFEED_USER": feed profiles with the follow state in both directions.
 */
public class EHFeedUserDao extends AbstractDao<EHFeedUser, Long> {

    /**
     * Repeated as a literal in createTable and dropTable, so the three must change together.
     */
    public static final String TABLENAME = "EHFEED_USER";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * The only key property; readKey, getKey and updateKeyAfterInsert use this column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property FirstName = new Property(1, String.class, "firstName", false, "FIRST_NAME");
        public static final Property LastName = new Property(2, String.class, "lastName", false, "LAST_NAME");
        public static final Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public static final Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public static final Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public static final Property Zip = new Property(6, String.class, "zip", false, "ZIP");
        public static final Property City = new Property(7, String.class, "city", false, "CITY");
        public static final Property Country = new Property(8, String.class, "country", false, "COUNTRY");
        public static final Property HunterDescription = new Property(9, String.class, "hunterDescription", false, "HUNTER_DESCRIPTION");
        public static final Property ImageFilename = new Property(10, String.class, "imageFilename", false, "IMAGE_FILENAME");
        /**
         * Holds a FeedFollowerState name as text; this DAO never checks that the name is valid.
         */
        public static final Property FollowerState = new Property(11, String.class, "followerState", false, "FOLLOWER_STATE");
        public static final Property FollowingState = new Property(12, String.class, "followingState", false, "FOLLOWING_STATE");
        /**
         * A Java Boolean kept in an INTEGER column as 1 or 0, with null kept as NULL.
         */
        public static final Property AutoApproveFollowers = new Property(13, Boolean.class, "autoApproveFollowers", false, "AUTO_APPROVE_FOLLOWERS");
        /**
         * An Integer field in an INTEGER column; it is bound as a long and read back with getInt.
         */
        public static final Property CountNewFollowers = new Property(14, Integer.class, "countNewFollowers", false, "COUNT_NEW_FOLLOWERS");
        public static final Property Updated = new Property(15, Long.class, "updated", false, "UPDATED");
    }

    /**
     * Neither constructor keeps the session, and this DAO does not override attachEntity, since
     * EHFeedUser has no session setter.
     */
    public EHFeedUserDao(DaoConfig config) {
        super(config);
    }

    public EHFeedUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Only the table is created, so with ifNotExists true a second call does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHFEED_USER' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'FIRST_NAME' TEXT," + // 1: firstName
                "'LAST_NAME' TEXT," + // 2: lastName
                "'EMAIL' TEXT," + // 3: email
                "'MOBILE' TEXT," + // 4: mobile
                "'ADDRESS' TEXT," + // 5: address
                "'ZIP' TEXT," + // 6: zip
                "'CITY' TEXT," + // 7: city
                "'COUNTRY' TEXT," + // 8: country
                "'HUNTER_DESCRIPTION' TEXT," + // 9: hunterDescription
                "'IMAGE_FILENAME' TEXT," + // 10: imageFilename
                "'FOLLOWER_STATE' TEXT," + // 11: followerState
                "'FOLLOWING_STATE' TEXT," + // 12: followingState
                "'AUTO_APPROVE_FOLLOWERS' INTEGER," + // 13: autoApproveFollowers
                "'COUNT_NEW_FOLLOWERS' INTEGER," + // 14: countNewFollowers
                "'UPDATED' INTEGER);"); // 15: updated
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws an SQLException when the table is missing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHFEED_USER'");
    }

    /**
     * Binds sixteen parameters in column order, from 1 for ID to 16 for UPDATED. A null field is
     * left unbound and is therefore written as NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHFeedUser entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        // Leaving ID unbound on insert lets SQLite choose a new rowid for the INTEGER PRIMARY KEY,
        // which updateKeyAfterInsert then sets on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(2, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(3, lastName);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }

        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(7, zip);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(9, country);
        }

        String hunterDescription = entity.getHunterDescription();
        if (hunterDescription != null) {
            stmt.bindString(10, hunterDescription);
        }

        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(11, imageFilename);
        }

        // Follow states are bound as their raw text, so whatever string the entity holds is stored
        // unchanged.
        String followerState = entity.getFollowerState();
        if (followerState != null) {
            stmt.bindString(12, followerState);
        }

        String followingState = entity.getFollowingState();
        if (followingState != null) {
            stmt.bindString(13, followingState);
        }

        // True binds 1 and false binds 0; readEntity turns any non-zero value back into true.
        Boolean autoApproveFollowers = entity.getAutoApproveFollowers();
        if (autoApproveFollowers != null) {
            stmt.bindLong(14, autoApproveFollowers ? 1L : 0L);
        }

        // Auto-unboxed and widened to long for bindLong; an int always fits.
        Integer countNewFollowers = entity.getCountNewFollowers();
        if (countNewFollowers != null) {
            stmt.bindLong(15, countNewFollowers);
        }

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(16, updated);
        }
    }

    /**
     * Reads only the ID column at the offset; NULL yields null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Cursor column offset + i fills constructor position i, so with offset 0 the FOLLOWER_STATE
     * text lands in followerState at position 11. The boolean column is read as a short and
     * compared with 0, and the count is read with getInt.
     */
    @Override
    public EHFeedUser readEntity(Cursor cursor, int offset) {
        return new EHFeedUser(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // firstName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lastName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zip
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // country
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hunterDescription
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageFilename
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // followerState
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // followingState
                cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // autoApproveFollowers
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // countNewFollowers
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // updated
        );
    }

    /**
     * Overwrites all sixteen fields of the given entity and sets to null any field whose column is
     * NULL.
     */
    @Override
    public void readEntity(Cursor cursor, EHFeedUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZip(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCountry(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHunterDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageFilename(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFollowerState(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFollowingState(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // NULL stays null instead of becoming false. A stored 1, or any other non-zero value such
        // as 2, reads as true.
        entity.setAutoApproveFollowers(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        // A NULL count stays null rather than 0, so a caller must check it before unboxing.
        entity.setCountNewFollowers(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setUpdated(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
    }

    /**
     * Returns the rowid and also sets it on the entity, so the object holds its key right after
     * insert.
     */
    @Override
    protected Long updateKeyAfterInsert(EHFeedUser entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(EHFeedUser entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * True lets greenDAO update and refresh existing rows of this table.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
