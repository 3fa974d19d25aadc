/*
 * Maps EHCalendarEvent to the EHCALENDAR_EVENT SQLite table for greenDAO. Properties names each
 * column with its index, createTable and dropTable manage the schema, bindValues writes an entity
 * into a prepared statement, and the two readEntity methods build or fill an entity from a cursor
 * row. All of these share one column order, from index 0 (ID) to 16 (CAN_ANSWER); bind positions
 * are that index plus one because SQLite parameters start at 1. attachEntity hands the session to
 * loaded entities so their invitation query and delete, update and refresh work.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHCALENDAR_EVENT".
*/
public class EHCalendarEventDao extends AbstractDao<EHCalendarEvent, Long> {

    /**
     * Table name used in queries; createTable and dropTable spell it out in their SQL.
     */
    public static final String TABLENAME = "EHCALENDAR_EVENT";

    /**
     * Properties of entity EHCalendarEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the cursor offset used in readEntity and one less than the bind position in
         * bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Misc = new Property(2, String.class, "misc", false, "MISC");
        public final static Property Start = new Property(3, Long.class, "start", false, "START");
        public final static Property End = new Property(4, Long.class, "end", false, "END");
        public final static Property OsaDate = new Property(5, Long.class, "osaDate", false, "OSA_DATE");
        public final static Property Rem2Date = new Property(6, Long.class, "rem2Date", false, "REM2_DATE");
        public final static Property Created = new Property(7, Long.class, "created", false, "CREATED");
        public final static Property Updated = new Property(8, Long.class, "updated", false, "UPDATED");
        public final static Property CreatorId = new Property(9, Long.class, "creatorId", false, "CREATOR_ID");
        public final static Property CreatorUsername = new Property(10, String.class, "creatorUsername", false, "CREATOR_USERNAME");
        public final static Property SmsMessage = new Property(11, String.class, "smsMessage", false, "SMS_MESSAGE");
        public final static Property CountYes = new Property(12, Integer.class, "countYes", false, "COUNT_YES");
        public final static Property CountNo = new Property(13, Integer.class, "countNo", false, "COUNT_NO");
        public final static Property CountMayBe = new Property(14, Integer.class, "countMayBe", false, "COUNT_MAY_BE");
        public final static Property CountNoAnswer = new Property(15, Integer.class, "countNoAnswer", false, "COUNT_NO_ANSWER");
        public final static Property CanAnswer = new Property(16, Boolean.class, "canAnswer", false, "CAN_ANSWER");
    };

    /**
     * Set only by the two-argument constructor. With the one-argument one it stays null, and
     * attachEntity then leaves entities detached.
     */
    private DaoSession daoSession;


    public EHCalendarEventDao(DaoConfig config) {
        super(config);
    }
    
    public EHCalendarEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so inserting a row with a
        // NULL ID gets an id assigned. The column order here must stay in step with Properties,
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'EHCALENDAR_EVENT' (" + //
                "'ID' INTEGER PRIMARY KEY ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'MISC' TEXT," + // 2: misc
                "'START' INTEGER," + // 3: start
                "'END' INTEGER," + // 4: end
                "'OSA_DATE' INTEGER," + // 5: osaDate
                "'REM2_DATE' INTEGER," + // 6: rem2Date
                "'CREATED' INTEGER," + // 7: created
                "'UPDATED' INTEGER," + // 8: updated
                "'CREATOR_ID' INTEGER," + // 9: creatorId
                "'CREATOR_USERNAME' TEXT," + // 10: creatorUsername
                "'SMS_MESSAGE' TEXT," + // 11: smsMessage
                "'COUNT_YES' INTEGER," + // 12: countYes
                "'COUNT_NO' INTEGER," + // 13: countNo
                "'COUNT_MAY_BE' INTEGER," + // 14: countMayBe
                "'COUNT_NO_ANSWER' INTEGER," + // 15: countNoAnswer
                "'CAN_ANSWER' INTEGER);"); // 16: canAnswer
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHCALENDAR_EVENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, EHCalendarEvent entity) {
        // The statement may be reused across entities. Clearing first makes every unbound
        // parameter NULL, so a null field never inherits a value from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, inserting NULL, so SQLite picks the row id, which
            // updateKeyAfterInsert then copies back.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String misc = entity.getMisc();
        if (misc != null) {
            stmt.bindString(3, misc);
        }
 
        Long start = entity.getStart();
        if (start != null) {
            stmt.bindLong(4, start);
        }
 
        Long end = entity.getEnd();
        if (end != null) {
            stmt.bindLong(5, end);
        }
 
        Long osaDate = entity.getOsaDate();
        if (osaDate != null) {
            stmt.bindLong(6, osaDate);
        }
 
        Long rem2Date = entity.getRem2Date();
        if (rem2Date != null) {
            stmt.bindLong(7, rem2Date);
        }
 
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(8, created);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(9, updated);
        }
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(10, creatorId);
        }
 
        String creatorUsername = entity.getCreatorUsername();
        if (creatorUsername != null) {
            stmt.bindString(11, creatorUsername);
        }
 
        String smsMessage = entity.getSmsMessage();
        if (smsMessage != null) {
            stmt.bindString(12, smsMessage);
        }
 
        Integer countYes = entity.getCountYes();
        if (countYes != null) {
            // The Integer counts are widened to long because SQLiteStatement binds integers only
            // as long.
            stmt.bindLong(13, countYes);
        }
 
        Integer countNo = entity.getCountNo();
        if (countNo != null) {
            stmt.bindLong(14, countNo);
        }
 
        Integer countMayBe = entity.getCountMayBe();
        if (countMayBe != null) {
            stmt.bindLong(15, countMayBe);
        }
 
        Integer countNoAnswer = entity.getCountNoAnswer();
        if (countNoAnswer != null) {
            stmt.bindLong(16, countNoAnswer);
        }
 
        Boolean canAnswer = entity.getCanAnswer();
        if (canAnswer != null) {
            // Booleans are stored as 1 for true and 0 for false; readEntity reverses this by
            // testing getShort != 0.
            stmt.bindLong(17, canAnswer ? 1l: 0l);
        }
    }

    @Override
    public void attachEntity(EHCalendarEvent entity) {
        // The base class registers the entity first; then the session is set so the entity can use
        // its own DAO and the invitation DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the row start partway through a wider cursor, as in joined queries; with
        // offset 0 the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHCalendarEvent readEntity(Cursor cursor, int offset) {
        // Every nullable column is checked with isNull first, because getLong or getInt would turn
        // SQL NULL into 0.
        EHCalendarEvent entity = new EHCalendarEvent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // misc
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // start
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // end
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // osaDate
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // rem2Date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // updated
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // creatorId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // creatorUsername
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // smsMessage
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // countYes
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // countNo
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // countMayBe
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // countNoAnswer
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0 // canAnswer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHCalendarEvent entity, int offset) {
        // Fills an existing object instead of creating one, as used when an entity is refreshed;
        // same column mapping as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMisc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStart(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEnd(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setOsaDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRem2Date(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreated(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdated(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCreatorId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCreatorUsername(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSmsMessage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCountYes(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCountNo(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setCountMayBe(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCountNoAnswer(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setCanAnswer(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(EHCalendarEvent entity, long rowId) {
        // The rowId returned by the insert becomes the entity's id and the cache key, matching ID
        // being the rowid alias.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EHCalendarEvent entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // True because the entity has setters, which readEntity(cursor, entity, offset) needs in
        // order to overwrite its fields in place.
        return true;
    }

}
