/*
 * Maps EHSyledorConversationItem objects to rows of EHSYLEDOR_CONVERSATION_ITEM through greenDAO's
 * AbstractDao: bindValues writes an item into a prepared statement, the two readEntity methods and
 * readKey read it back from a cursor, and updateKeyAfterInsert puts the new rowid on the item.
 * Columns, Properties ordinals, bind indexes and cursor offsets share one layout, so adding or
 * moving a field means changing all four together. createTable must have created the table and its
 * CONVERSATION_ID index first. The Boolean showProfile is the one field not stored as its own
 * type; it goes in as INTEGER 1 or 0.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHSYLEDOR_CONVERSATION_ITEM": messages of conversations, linked by
 * CONVERSATION_ID.
 */
public class EHSyledorConversationItemDao extends AbstractDao<EHSyledorConversationItem, Long> {

    /**
     * Must match the literal table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "EHSYLEDOR_CONVERSATION_ITEM";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * Primary key, ordinal 0, the column readKey and getKey use.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Indexed in createTable, so finding all items of one conversation can use the index
         * rather than scanning the table.
         */
        public static final Property ConversationId = new Property(1, Long.class, "conversationId", false, "CONVERSATION_ID");
        public static final Property SenderId = new Property(2, Long.class, "senderId", false, "SENDER_ID");
        public static final Property SenderName = new Property(3, String.class, "senderName", false, "SENDER_NAME");
        public static final Property Subject = new Property(4, String.class, "subject", false, "SUBJECT");
        public static final Property Text = new Property(5, String.class, "text", false, "TEXT");
        public static final Property AnotherRead = new Property(6, String.class, "anotherRead", false, "ANOTHER_READ");
        public static final Property Filenames = new Property(7, String.class, "filenames", false, "FILENAMES");
        public static final Property Contacts = new Property(8, String.class, "contacts", false, "CONTACTS");
        public static final Property SenderPhoto = new Property(9, String.class, "senderPhoto", false, "SENDER_PHOTO");
        /**
         * Stored as INTEGER; bindValues and both readEntity methods convert between Boolean and 1
         * or 0.
         */
        public static final Property ShowProfile = new Property(10, Boolean.class, "showProfile", false, "SHOW_PROFILE");
        public static final Property Created = new Property(11, Long.class, "created", false, "CREATED");
        public static final Property CountParticipants = new Property(12, Long.class, "countParticipants", false, "COUNT_PARTICIPANTS");
        public static final Property Updated = new Property(13, Long.class, "updated", false, "UPDATED");
    }

    /**
     * Kept only to pass on in attachEntity.
     */
    private DaoSession daoSession;

    public EHSyledorConversationItemDao(DaoConfig config) {
        super(config);
    }

    public EHSyledorConversationItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, running this on a database that already has the table makes
        // SQLite fail at CREATE TABLE.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHSYLEDOR_CONVERSATION_ITEM' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'CONVERSATION_ID' INTEGER," + // 1: conversationId
                "'SENDER_ID' INTEGER," + // 2: senderId
                "'SENDER_NAME' TEXT," + // 3: senderName
                "'SUBJECT' TEXT," + // 4: subject
                "'TEXT' TEXT," + // 5: text
                "'ANOTHER_READ' TEXT," + // 6: anotherRead
                "'FILENAMES' TEXT," + // 7: filenames
                "'CONTACTS' TEXT," + // 8: contacts
                "'SENDER_PHOTO' TEXT," + // 9: senderPhoto
                "'SHOW_PROFILE' INTEGER," + // 10: showProfile
                "'CREATED' INTEGER," + // 11: created
                "'COUNT_PARTICIPANTS' INTEGER," + // 12: countParticipants
                "'UPDATED' INTEGER);"); // 13: updated
        // Uses the same IF NOT EXISTS prefix, so a repeated call with ifNotExists true leaves the
        // existing index as it is.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHSYLEDOR_CONVERSATION_ITEM_CONVERSATION_ID ON EHSYLEDOR_CONVERSATION_ITEM" +
                " (CONVERSATION_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table also drops its CONVERSATION_ID index in SQLite.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHSYLEDOR_CONVERSATION_ITEM'");
    }

    /**
     * Binds each field at ordinal plus one, because SQLite parameters count from 1; for example
     * text, ordinal 5, goes to index 6. Null fields are left unbound and so stored as NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHSyledorConversationItem entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves ID as NULL, so SQLite assigns a fresh rowid on insert, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindLong(2, conversationId);
        }

        Long senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindLong(3, senderId);
        }

        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(4, senderName);
        }

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(5, subject);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(6, text);
        }

        String anotherRead = entity.getAnotherRead();
        if (anotherRead != null) {
            stmt.bindString(7, anotherRead);
        }

        String filenames = entity.getFilenames();
        if (filenames != null) {
            stmt.bindString(8, filenames);
        }

        String contacts = entity.getContacts();
        if (contacts != null) {
            stmt.bindString(9, contacts);
        }

        String senderPhoto = entity.getSenderPhoto();
        if (senderPhoto != null) {
            stmt.bindString(10, senderPhoto);
        }

        Boolean showProfile = entity.getShowProfile();
        if (showProfile != null) {
            // true becomes 1 and false 0; a null Boolean stays NULL, so the column holds three
            // states.
            stmt.bindLong(11, showProfile ? 1L : 0L);
        }

        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(12, created);
        }

        Long countParticipants = entity.getCountParticipants();
        if (countParticipants != null) {
            stmt.bindLong(13, countParticipants);
        }

        // Last column, ordinal 13, hence index 14.
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(14, updated);
        }
    }

    @Override
    protected void attachEntity(EHSyledorConversationItem entity) {
        super.attachEntity(entity);
        // The item receives this DAO's session, which is null when the one-argument constructor
        // built the DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHSyledorConversationItem readEntity(Cursor cursor, int offset) {
        // NULL columns become null fields through the isNull checks rather than whatever the
        // cursor returns for NULL.
        return new EHSyledorConversationItem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // conversationId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // senderId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // senderName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subject
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // text
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // anotherRead
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filenames
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // contacts
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // senderPhoto
                cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // showProfile
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // created
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // countParticipants
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // updated
        );
    }

    /**
     * Overwrites all fourteen fields of an existing item, id included, from the row at offset.
     */
    @Override
    public void readEntity(Cursor cursor, EHSyledorConversationItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSenderId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSenderName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnotherRead(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilenames(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContacts(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSenderPhoto(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any nonzero value reads as true, so a stored 2 gives true and 0 gives false; NULL stays
        // null rather than false.
        entity.setShowProfile(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setCreated(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCountParticipants(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setUpdated(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(EHSyledorConversationItem entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        // Returned to AbstractDao as the key of the inserted item.
        return rowId;
    }

    @Override
    public Long getKey(EHSyledorConversationItem entity) {
        // A null item yields a null key rather than a NullPointerException.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
