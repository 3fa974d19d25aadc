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
 * DAO for table "EHSYLEDOR_CONVERSATION_ITEM_READER": who has read a message. POST_ID is the
 * message id. The table has no key; the unique index on (POST_ID, USER_ID) makes
 * insertOrReplace replace a reader's row for the same message.
 */
public class EHSyledorConversationItemReaderDao extends AbstractDao<EHSyledorConversationItemReader, Void> {

    public static final String TABLENAME = "EHSYLEDOR_CONVERSATION_ITEM_READER";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property UserId = new Property(0, Long.class, "userId", false, "USER_ID");
        public static final Property FullName = new Property(1, String.class, "fullName", false, "FULL_NAME");
        public static final Property PostId = new Property(2, Long.class, "postId", false, "POST_ID");
    }

    private Query<EHSyledorConversationItemReader> eHSyledorConversationItem_ReadersQuery;

    public EHSyledorConversationItemReaderDao(DaoConfig config) {
        super(config);
    }

    public EHSyledorConversationItemReaderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHSYLEDOR_CONVERSATION_ITEM_READER' (" +
                "'USER_ID' INTEGER," + // 0: userId
                "'FULL_NAME' TEXT," + // 1: fullName
                "'POST_ID' INTEGER);"); // 2: postId
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EHSYLEDOR_CONVERSATION_ITEM_READER_POST_ID_USER_ID ON EHSYLEDOR_CONVERSATION_ITEM_READER" +
                " (POST_ID,USER_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHSYLEDOR_CONVERSATION_ITEM_READER'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHSyledorConversationItemReader entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(2, fullName);
        }

        Long postId = entity.getPostId();
        if (postId != null) {
            stmt.bindLong(3, postId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key.
        return null;
    }

    @Override
    public EHSyledorConversationItemReader readEntity(Cursor cursor, int offset) {
        return new EHSyledorConversationItemReader(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fullName
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // postId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHSyledorConversationItemReader entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPostId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Void updateKeyAfterInsert(EHSyledorConversationItemReader entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(EHSyledorConversationItemReader entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Rows of the "readers" relation of EHSyledorConversationItem: those whose POST_ID equals postId. */
    public List<EHSyledorConversationItemReader> _queryEHSyledorConversationItem_Readers(Long postId) {
        synchronized (this) {
            if (eHSyledorConversationItem_ReadersQuery == null) {
                QueryBuilder<EHSyledorConversationItemReader> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PostId.eq(null));
                eHSyledorConversationItem_ReadersQuery = queryBuilder.build();
            }
        }
        Query<EHSyledorConversationItemReader> query = eHSyledorConversationItem_ReadersQuery.forCurrentThread();
        query.setParameter(0, postId);
        return query.list();
    }
}
