/*
 * Maps EHSyledorConversationParticipant objects to and from rows of a keyless SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes an
 * entity's fields into a statement, and the two readEntity methods read a row back by column
 * position, so both depend on the column order in createTable.
 * _queryEHSyledorConversation_Participants lists the participants of one conversation with a query
 * that is built once and then reused.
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
 * DAO for table "EHSYLEDOR_CONVERSATION_PARTICIPANT": participants of conversations. The table
 * has no key; the unique index on (SYLEDOR_CONVERSATION_ID, ID) makes insertOrReplace replace
 * a participant's row for the same conversation.
 */
public class EHSyledorConversationParticipantDao extends AbstractDao<EHSyledorConversationParticipant, Void> {

    public static final String TABLENAME = "EHSYLEDOR_CONVERSATION_PARTICIPANT";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * The false flag marks no column as primary key; this table has none, which is why the
         * DAO's key type is Void.
         */
        public static final Property Id = new Property(0, Long.class, "id", false, "ID");
        public static final Property FullName = new Property(1, String.class, "fullName", false, "FULL_NAME");
        public static final Property ImageFilename = new Property(2, String.class, "imageFilename", false, "IMAGE_FILENAME");
        public static final Property SyledorConversationId = new Property(3, Long.class, "syledorConversationId", false, "SYLEDOR_CONVERSATION_ID");
    }

    /**
     * Built on first use by _queryEHSyledorConversation_Participants and reused afterwards; the
     * null check and build are guarded by synchronizing on this DAO.
     */
    private Query<EHSyledorConversationParticipant> eHSyledorConversation_ParticipantsQuery;

    public EHSyledorConversationParticipantDao(DaoConfig config) {
        super(config);
    }

    public EHSyledorConversationParticipantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix goes on both the table and its index, so calling with true
        // on an existing schema changes nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHSYLEDOR_CONVERSATION_PARTICIPANT' (" +
                "'ID' INTEGER," + // 0: id
                "'FULL_NAME' TEXT," + // 1: fullName
                "'IMAGE_FILENAME' TEXT," + // 2: imageFilename
                "'SYLEDOR_CONVERSATION_ID' INTEGER);"); // 3: syledorConversationId
        // SQLite treats NULLs as distinct in a unique index, so rows whose ID or
        // SYLEDOR_CONVERSATION_ID is null are never merged by insertOrReplace.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EHSYLEDOR_CONVERSATION_PARTICIPANT_SYLEDOR_CONVERSATION_ID_ID ON EHSYLEDOR_CONVERSATION_PARTICIPANT" +
                " (SYLEDOR_CONVERSATION_ID,ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite removes the table's unique index together with the table.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHSYLEDOR_CONVERSATION_PARTICIPANT'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHSyledorConversationParticipant entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        // Bind positions are one-based: id goes to 1 and syledorConversationId to 4, matching
        // ordinals 0 and 3.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(2, fullName);
        }

        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(3, imageFilename);
        }

        Long syledorConversationId = entity.getSyledorConversationId();
        if (syledorConversationId != null) {
            stmt.bindLong(4, syledorConversationId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key.
        return null;
    }

    @Override
    public EHSyledorConversationParticipant readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; with offset 0, ID is read
        // from column 0 and SYLEDOR_CONVERSATION_ID from column 3, and each null column gives a
        // null field.
        return new EHSyledorConversationParticipant(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fullName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageFilename
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // syledorConversationId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHSyledorConversationParticipant entity, int offset) {
        // Overwrites every field of the given entity from the row, setting null wherever the
        // column is null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageFilename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSyledorConversationId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    /**
     * Nothing is written back after an insert, since there is no key column to receive the rowid.
     */
    @Override
    protected Void updateKeyAfterInsert(EHSyledorConversationParticipant entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(EHSyledorConversationParticipant entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Rows of the "participants" relation of EHSyledorConversation: those whose SYLEDOR_CONVERSATION_ID equals syledorConversationId. */
    public List<EHSyledorConversationParticipant> _queryEHSyledorConversation_Participants(Long syledorConversationId) {
        synchronized (this) {
            // The check sits inside the lock, so two threads cannot both build the query.
            if (eHSyledorConversation_ParticipantsQuery == null) {
                QueryBuilder<EHSyledorConversationParticipant> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real conversation id is set on each call
                // below.
                queryBuilder.where(Properties.SyledorConversationId.eq(null));
                eHSyledorConversation_ParticipantsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting the parameter
        // here does not disturb a call running on another thread.
        Query<EHSyledorConversationParticipant> query = eHSyledorConversation_ParticipantsQuery.forCurrentThread();
        query.setParameter(0, syledorConversationId);
        // Returns every matching row; the list is empty when the conversation has no stored
        // participants.
        return query.list();
    }
}
