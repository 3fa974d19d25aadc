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
 * DAO for table "EHUSER_ROLE": team roles of users. Rows get a local key on insert.
 */
public class EHUserRoleDao extends AbstractDao<EHUserRole, Long> {

    public static final String TABLENAME = "EHUSER_ROLE";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Username = new Property(2, String.class, "username", false, "USERNAME");
    }

    private Query<EHUserRole> eHUser_RolesQuery;

    public EHUserRoleDao(DaoConfig config) {
        super(config);
    }

    public EHUserRoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHUSER_ROLE' (" +
                "'_id' INTEGER PRIMARY KEY," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'USERNAME' TEXT);"); // 2: username
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHUSER_ROLE_USERNAME ON EHUSER_ROLE" +
                " (USERNAME);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHUSER_ROLE'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHUserRole entity) {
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

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHUserRole readEntity(Cursor cursor, int offset) {
        return new EHUserRole(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // username
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHUserRole entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(EHUserRole entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHUserRole entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Rows of the "roles" relation of EHUser: those whose USERNAME equals username. */
    public List<EHUserRole> _queryEHUser_Roles(String username) {
        synchronized (this) {
            if (eHUser_RolesQuery == null) {
                QueryBuilder<EHUserRole> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Username.eq(null));
                eHUser_RolesQuery = queryBuilder.build();
            }
        }
        Query<EHUserRole> query = eHUser_RolesQuery.forCurrentThread();
        query.setParameter(0, username);
        return query.list();
    }
}
