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
 * DAO for table "EHGUEST_CODE_JOINED": users who joined through a guest code. The table has
 * no key; the unique index on (GUEST_CODE_ID, ID) makes insertOrReplace replace a user's row
 * for the same code.
 */
public class EHGuestCodeJoinedDao extends AbstractDao<EHGuestCodeJoined, Void> {

    public static final String TABLENAME = "EHGUEST_CODE_JOINED";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", false, "ID");
        public static final Property FullName = new Property(1, String.class, "fullName", false, "FULL_NAME");
        public static final Property GuestCodeId = new Property(2, Long.class, "guestCodeId", false, "GUEST_CODE_ID");
    }

    private Query<EHGuestCodeJoined> eHGuestCode_JoinedQuery;

    public EHGuestCodeJoinedDao(DaoConfig config) {
        super(config);
    }

    public EHGuestCodeJoinedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHGUEST_CODE_JOINED' (" +
                "'ID' INTEGER," + // 0: id
                "'FULL_NAME' TEXT," + // 1: fullName
                "'GUEST_CODE_ID' INTEGER);"); // 2: guestCodeId
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EHGUEST_CODE_JOINED_GUEST_CODE_ID_ID ON EHGUEST_CODE_JOINED" +
                " (GUEST_CODE_ID,ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHGUEST_CODE_JOINED'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHGuestCodeJoined entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(2, fullName);
        }

        Long guestCodeId = entity.getGuestCodeId();
        if (guestCodeId != null) {
            stmt.bindLong(3, guestCodeId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key.
        return null;
    }

    @Override
    public EHGuestCodeJoined readEntity(Cursor cursor, int offset) {
        return new EHGuestCodeJoined(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fullName
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // guestCodeId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHGuestCodeJoined entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGuestCodeId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Void updateKeyAfterInsert(EHGuestCodeJoined entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(EHGuestCodeJoined entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Rows of the "joined" relation of EHGuestCode: those whose GUEST_CODE_ID equals guestCodeId. */
    public List<EHGuestCodeJoined> _queryEHGuestCode_Joined(Long guestCodeId) {
        synchronized (this) {
            if (eHGuestCode_JoinedQuery == null) {
                QueryBuilder<EHGuestCodeJoined> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.GuestCodeId.eq(null));
                eHGuestCode_JoinedQuery = queryBuilder.build();
            }
        }
        Query<EHGuestCodeJoined> query = eHGuestCode_JoinedQuery.forCurrentThread();
        query.setParameter(0, guestCodeId);
        return query.list();
    }
}
