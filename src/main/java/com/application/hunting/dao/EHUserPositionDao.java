/*
 * Maps EHUserPosition beans to rows of the EHUSER_POSITION table through greenDAO's AbstractDao
 * hooks. createTable builds the table with indexes on USERNAME and UPDATED. bindValues writes an
 * entity into a prepared statement, while readKey and the two readEntity overloads read a cursor
 * row back starting at a given column offset. The column order in createTable, the Properties
 * ordinals, the bind indexes and the cursor offsets must all stay in step. Inserts copy the SQLite
 * rowid back into the entity's id. _queryEHUser_Positions builds one shared query lazily and then
 * reuses it on each thread.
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
 * DAO for table "EHUSER_POSITION": reported positions of team members, linked to their user
 * by USERNAME.
 */
public class EHUserPositionDao extends AbstractDao<EHUserPosition, Long> {

    public static final String TABLENAME = "EHUSER_POSITION";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key (fourth argument true). Its column ID
         * is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public static final Property Latitude = new Property(2, Double.class, "latitude", false, "LATITUDE");
        public static final Property Longitude = new Property(3, Double.class, "longitude", false, "LONGITUDE");
        public static final Property Accuracy = new Property(4, Float.class, "accuracy", false, "ACCURACY");
        public static final Property Bearing = new Property(5, Float.class, "bearing", false, "BEARING");
        public static final Property HuntRole = new Property(6, String.class, "huntRole", false, "HUNT_ROLE");
        public static final Property Updated = new Property(7, Long.class, "updated", false, "UPDATED");
        /**
         * The Boolean properties are stored in INTEGER columns as 1 or 0, as bindValues and
         * readEntity show.
         */
        public static final Property Modified = new Property(8, Boolean.class, "modified", false, "MODIFIED");
        public static final Property Sent = new Property(9, Boolean.class, "sent", false, "SENT");
    }

    /**
     * Built on the first call of _queryEHUser_Positions and shared by every later call; the null
     * check runs under the DAO's own lock.
     */
    private Query<EHUserPosition> eHUser_PositionsQuery;

    public EHUserPositionDao(DaoConfig config) {
        super(config);
    }

    public EHUserPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is put on the table and on both indexes. With ifNotExists true, running
        // this against an existing schema creates nothing and raises no SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHUSER_POSITION' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'USERNAME' TEXT," + // 1: username
                "'LATITUDE' REAL," + // 2: latitude
                "'LONGITUDE' REAL," + // 3: longitude
                "'ACCURACY' REAL," + // 4: accuracy
                "'BEARING' REAL," + // 5: bearing
                "'HUNT_ROLE' TEXT," + // 6: huntRole
                "'UPDATED' INTEGER," + // 7: updated
                "'MODIFIED' INTEGER," + // 8: modified
                "'SENT' INTEGER);"); // 9: sent
        // Backs the USERNAME filter used by _queryEHUser_Positions.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHUSER_POSITION_USERNAME ON EHUSER_POSITION" +
                " (USERNAME);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHUSER_POSITION_UPDATED ON EHUSER_POSITION" +
                " (UPDATED);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite drops a table's indexes together with the table, so no separate DROP INDEX is
        // needed.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHUSER_POSITION'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHUserPosition entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        // A null id leaves slot 1 unbound, so NULL goes into the INTEGER PRIMARY KEY column and
        // SQLite assigns a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(3, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(4, longitude);
        }

        Float accuracy = entity.getAccuracy();
        if (accuracy != null) {
            // The float is widened to double for binding, and readEntity narrows it back with
            // getFloat. Float to double to float loses nothing, so the value round-trips exactly.
            stmt.bindDouble(5, accuracy);
        }

        Float bearing = entity.getBearing();
        if (bearing != null) {
            stmt.bindDouble(6, bearing);
        }

        String huntRole = entity.getHuntRole();
        if (huntRole != null) {
            stmt.bindString(7, huntRole);
        }

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(8, updated);
        }

        Boolean modified = entity.getModified();
        if (modified != null) {
            // Encodes true as 1 and false as 0. readEntity turns any nonzero value into true, so a
            // stored 1 reads back as true.
            stmt.bindLong(9, modified ? 1L : 0L);
        }

        Boolean sent = entity.getSent();
        if (sent != null) {
            stmt.bindLong(10, sent ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is ID. A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHUserPosition readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order. With offset 3, for example, id
        // comes from column 3 and sent from column 12.
        return new EHUserPosition(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
                cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // latitude
                cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // longitude
                cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // accuracy
                cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // bearing
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // huntRole
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // updated
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // modified
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // sent
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHUserPosition entity, int offset) {
        // Overwrites every stored field of the passed entity, writing null where the column is
        // NULL, so no stale value survives a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setAccuracy(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setBearing(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setHuntRole(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdated(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setModified(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setSent(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(EHUserPosition entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        // The id field was just set to the same value, so the entity and the returned key agree.
        return rowId;
    }

    @Override
    public Long getKey(EHUserPosition entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Rows of the "positions" relation of EHUser: those whose USERNAME equals username. */
    public List<EHUserPosition> _queryEHUser_Positions(String username) {
        // The lock only guards building the shared query, so two threads calling at once cannot
        // both build it. Setting the parameter and listing run outside the lock.
        synchronized (this) {
            if (eHUser_PositionsQuery == null) {
                QueryBuilder<EHUserPosition> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 as a placeholder; each call fills it in with
                // setParameter below.
                queryBuilder.where(Properties.Username.eq(null));
                eHUser_PositionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so the parameter set next
        // does not clash with callers on other threads.
        Query<EHUserPosition> query = eHUser_PositionsQuery.forCurrentThread();
        query.setParameter(0, username);
        return query.list();
    }
}
