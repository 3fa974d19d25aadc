/*
 * Maps EHCalendarInvitation objects to rows of the EHCALENDAR_INVITATION table for greenDAO.
 * bindValues writes the eight fields into bind indexes 1 to 8, and the two readEntity methods read
 * them back from cursor columns offset to offset+7, all in the column order of createTable. Every
 * column is INTEGER or TEXT, and null fields become NULL. _queryEHCalendarEvent_Invitations
 * selects the invitations of one event by EVENT_ID. It builds its query once and keeps it in a
 * field, then runs a copy of it for each calling thread.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "EHCALENDAR_INVITATION": invitations to calendar events, linked by EVENT_ID.
 */
public class EHCalendarInvitationDao extends AbstractDao<EHCalendarInvitation, Long> {

    /**
     * createTable, dropTable and the index statement write the table name out literally, so a
     * rename must touch them as well as this constant.
     */
    public static final String TABLENAME = "EHCALENDAR_INVITATION";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * Id, with true as its fourth argument, is the only primary-key property, which makes Long
         * the key type of this DAO.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * EventId links an invitation to its event and is the column the relation query filters
         * on.
         */
        public static final Property EventId = new Property(1, Long.class, "eventId", false, "EVENT_ID");
        public static final Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public static final Property FullName = new Property(3, String.class, "fullName", false, "FULL_NAME");
        public static final Property ImageFilename = new Property(4, String.class, "imageFilename", false, "IMAGE_FILENAME");
        /**
         * Answer and TypeSending hold plain strings; EHCalendarInvitation turns them into its
         * enums, reading an unknown answer as UNEXPECTED and an unknown sending type as null.
         */
        public static final Property Answer = new Property(5, String.class, "answer", false, "ANSWER");
        public static final Property Comment = new Property(6, String.class, "comment", false, "COMMENT");
        public static final Property TypeSending = new Property(7, String.class, "typeSending", false, "TYPE_SENDING");
    }

    /**
     * Null until the first relation query, then shared by all threads of this DAO.
     */
    private Query<EHCalendarInvitation> eHCalendarEvent_InvitationsQuery;

    public EHCalendarInvitationDao(DaoConfig config) {
        super(config);
    }

    public EHCalendarInvitationDao(DaoConfig config, DaoSession daoSession) {
        // No session is kept here, because this DAO does not pass one to its entities.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes into the table and the index statements, so with ifNotExists a
        // second call does not fail on either of them.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHCALENDAR_INVITATION' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'EVENT_ID' INTEGER," + // 1: eventId
                "'USER_ID' INTEGER," + // 2: userId
                "'FULL_NAME' TEXT," + // 3: fullName
                "'IMAGE_FILENAME' TEXT," + // 4: imageFilename
                "'ANSWER' TEXT," + // 5: answer
                "'COMMENT' TEXT," + // 6: comment
                "'TYPE_SENDING' TEXT);"); // 7: typeSending
        // This index serves the EVENT_ID lookup in _queryEHCalendarEvent_Invitations.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHCALENDAR_INVITATION_EVENT_ID ON EHCALENDAR_INVITATION" +
                " (EVENT_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHCALENDAR_INVITATION'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHCalendarInvitation entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite assigns a fresh rowid on insert.
            stmt.bindLong(1, id);
        }

        Long eventId = entity.getEventId();
        if (eventId != null) {
            stmt.bindLong(2, eventId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(4, fullName);
        }

        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(5, imageFilename);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            // An unanswered invitation has a null answer, stored as NULL, and
            // InvitationAnswer.fromString reads it back as NULL.
            stmt.bindString(6, answer);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(7, comment);
        }

        String typeSending = entity.getTypeSending();
        if (typeSending != null) {
            stmt.bindString(8, typeSending);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; a NULL id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHCalendarInvitation readEntity(Cursor cursor, int offset) {
        // Argument order must follow the column order; with offset 0, for example, column 5
        // becomes answer and column 7 becomes typeSending.
        return new EHCalendarInvitation(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // eventId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fullName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageFilename
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comment
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // typeSending
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHCalendarInvitation entity, int offset) {
        // Every field is overwritten, with null where the column is NULL, so a reused object keeps
        // nothing from the row it held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFullName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageFilename(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComment(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTypeSending(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(EHCalendarInvitation entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHCalendarInvitation entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets greenDAO write the rowid back into the entity after insert through
        // updateKeyAfterInsert.
        return true;
    }

    /** Rows of the "invitations" relation of EHCalendarEvent: those whose EVENT_ID equals eventId. */
    public List<EHCalendarInvitation> _queryEHCalendarEvent_Invitations(Long eventId) {
        // The lock covers only the lazy build, so two threads cannot both create the shared query;
        // running it happens outside the lock.
        synchronized (this) {
            if (eHCalendarEvent_InvitationsQuery == null) {
                QueryBuilder<EHCalendarInvitation> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder in parameter slot 0, which setParameter fills with
                // the real eventId on each call.
                queryBuilder.where(Properties.EventId.eq(null));
                // No ordering is set, so invitations come back in whatever order SQLite returns
                // them; EHCalendarInvitation.fullNameComparator can sort them by name.
                eHCalendarEvent_InvitationsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so a parameter set on one thread does
        // not change a query running on another.
        Query<EHCalendarInvitation> query = eHCalendarEvent_InvitationsQuery.forCurrentThread();
        query.setParameter(0, eventId);
        return query.list();
    }
}
