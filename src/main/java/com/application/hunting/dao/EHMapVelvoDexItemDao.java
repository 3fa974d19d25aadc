/*
 * Maps EHMapVelvoDexItem entities to the EHMAP_HUNT_REPORT_ITEM table, whose REPORT_ID column
 * points at a row of EHMAP_HUNT_REPORT that is read through the session's EHMapVelvoDexDao. Plain
 * loads and saves go through bindValues and readEntity on eleven columns. The deep loads build one
 * LEFT JOIN select in getSelectDeep, read the item columns first and the report columns right
 * after them, and set the report on each item. The DaoSession given to the two-argument
 * constructor is used by attachEntity and by every deep method, so those methods need that
 * constructor.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.identityscope.IdentityScope;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class EHMapVelvoDexItemDao extends AbstractDao<EHMapVelvoDexItem, Long> {
    public static final String TABLENAME = "EHMAP_HUNT_REPORT_ITEM";
    /**
     * Stays null when the config-only constructor is used. attachEntity hands it to each entity,
     * and getSelectDeep and loadCurrentDeep use it to reach the report DAO.
     */
    private DaoSession daoSession;
    /**
     * Built once, on first use, and then shared by all callers; each call takes a copy for its own
     * thread before it sets the parameter.
     */
    private Query<EHMapVelvoDexItem> eHMapVelvoDex_ShootingObservationsQuery;
    /**
     * Cached SQL text of the deep select, built on the first getSelectDeep call and reused
     * afterwards.
     */
    private String selectDeep;

    /**
     * Ordinals 0 to 10 give the cursor column read in readEntity and, plus one, the statement slot
     * written in bindValues. ID, UPDATED and REPORT_ID are the only integer columns; the others,
     * LAT and LON included, are TEXT.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Lat = new Property(1, String.class, "lat", false, "LAT");
        public static final Property Lon = new Property(2, String.class, "lon", false, "LON");
        public static final Property Direction = new Property(3, String.class, "direction", false, "DIRECTION");
        public static final Property AnimalName = new Property(4, String.class, "animalName", false, "ANIMAL_NAME");
        public static final Property Image = new Property(5, String.class, "image", false, "IMAGE");
        public static final Property Person = new Property(6, String.class, "person", false, "PERSON");
        public static final Property Stand = new Property(7, String.class, "stand", false, "STAND");
        public static final Property Type = new Property(8, String.class, "type", false, "TYPE");
        public static final Property Updated = new Property(9, Long.class, "updated", false, "UPDATED");
        public static final Property ReportId = new Property(10, Long.class, "reportId", false, "REPORT_ID");
    }

    public EHMapVelvoDexItemDao(DaoConfig config) {
        super(config);
    }

    public EHMapVelvoDexItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public void attachEntity(EHMapVelvoDexItem entity) {
        super.attachEntity(entity);
        // Hands the entity the session this DAO was built with, which is null when the config-only
        // constructor was used.
        entity.__setDaoSession(this.daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHMAP_HUNT_REPORT_ITEM' ('ID' INTEGER PRIMARY KEY ,'LAT' TEXT,'LON' TEXT,'DIRECTION' TEXT,'ANIMAL_NAME' TEXT,'IMAGE' TEXT,'PERSON' TEXT,'STAND' TEXT,'TYPE' TEXT,'UPDATED' INTEGER,'REPORT_ID' INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHMAP_HUNT_REPORT_ITEM'");
    }

    @Override
    public void bindValues(SQLiteStatement stmt, EHMapVelvoDexItem entity) {
        // Cleared first because the statement is reused across entities, and each null field is
        // left unbound and so stored as NULL. Slots count from 1 while the matching cursor columns
        // in readEntity count from 0, so LAT is slot 2 but column offset+1.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(2, lat);
        }
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(3, lon);
        }
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(4, direction);
        }
        String animalName = entity.getAnimalName();
        if (animalName != null) {
            stmt.bindString(5, animalName);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
        String person = entity.getPerson();
        if (person != null) {
            stmt.bindString(7, person);
        }
        String stand = entity.getStand();
        if (stand != null) {
            stmt.bindString(8, stand);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(10, updated.longValue());
        }
        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(11, reportId.longValue());
        }
    }

    @Override
    public Long getKey(EHMapVelvoDexItem entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public EHMapVelvoDexItem readEntity(Cursor cursor, int offset) {
        // Reads eleven columns starting at offset, in Properties order. The offset lets the same
        // code read the item part of a wider joined row, which starts at column 0 in
        // loadCurrentDeep.
        return new EHMapVelvoDexItem(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : Long.valueOf(cursor.getLong(offset + 9)), cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)));
    }

    @Override
    public void readEntity(Cursor cursor, EHMapVelvoDexItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setLat(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDirection(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnimalName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPerson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStand(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdated(cursor.isNull(offset + 9) ? null : Long.valueOf(cursor.getLong(offset + 9)));
        entity.setReportId(cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)));
    }

    @Override
    public Long updateKeyAfterInsert(EHMapVelvoDexItem entity, long rowId) {
        // Copies the row id of the new row into the entity so that later updates by key find it.
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Returns every item whose REPORT_ID equals reportId. The query is built once under the DAO's
     * lock, with a placeholder as parameter 0. Each call fills that placeholder on a copy bound to
     * the current thread, so callers on different threads with different report ids do not
     * overwrite each other's parameter.
     */
    public List<EHMapVelvoDexItem> _queryEHMapVelvoDex_ShootingObservations(Long reportId) {
        synchronized (this) {
            if (this.eHMapVelvoDex_ShootingObservationsQuery == null) {
                QueryBuilder<EHMapVelvoDexItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportId.eq(null));
                this.eHMapVelvoDex_ShootingObservationsQuery = queryBuilder.build();
            }
        }
        Query<EHMapVelvoDexItem> query = this.eHMapVelvoDex_ShootingObservationsQuery.forCurrentThread();
        query.setParameter(0, reportId);
        return query.list();
    }

    public String getSelectDeep() {
        if (this.selectDeep == null) {
            // Produces SELECT with the item columns under alias T, then the report columns under
            // alias T0, FROM the item table joined to the report table on REPORT_ID equal to ID.
            // The LEFT JOIN keeps items whose REPORT_ID is null or matches no report, with NULL in
            // their T0 columns. The trailing space lets loadDeep and queryDeep append their WHERE
            // text directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", this.daoSession.getEHMapVelvoDexDao().getAllColumns());
            builder.append(" FROM EHMAP_HUNT_REPORT_ITEM T");
            builder.append(" LEFT JOIN EHMAP_HUNT_REPORT T0 ON T.'REPORT_ID'=T0.'ID'");
            builder.append(' ');
            this.selectDeep = builder.toString();
        }
        return this.selectDeep;
    }

    public List<EHMapVelvoDexItem> loadAllDeepFromCursor(Cursor cursor) {
        // An empty cursor gives an empty list without touching the identity scope. Otherwise the
        // scope is locked once for the whole batch and room is reserved for count entries, which
        // is why each row is read with lock set to false.
        int count = cursor.getCount();
        List<EHMapVelvoDexItem> list = new ArrayList<>(count);
        if (cursor.moveToFirst()) {
            IdentityScope<Long, EHMapVelvoDexItem> scope = this.identityScope;
            if (scope != null) {
                scope.lock();
                this.identityScope.reserveRoom(count);
            }
            boolean hasNext;
            do {
                try {
                    list.add(loadCurrentDeep(cursor, false));
                    hasNext = cursor.moveToNext();
                } catch (Throwable e) {
                    // Release the identity scope lock before propagating the failure
                    if (this.identityScope != null) {
                        this.identityScope.unlock();
                    }
                    throw e;
                }
            } while (hasNext);
            // The lock is released on this normal path as well as in the catch above, so the scope
            // is unlocked whether or not a row fails.
            if (this.identityScope != null) {
                this.identityScope.unlock();
            }
        }
        return list;
    }

    public EHMapVelvoDexItem loadCurrentDeep(Cursor cursor, boolean lock) {
        // The item takes the first getAllColumns().length columns of the joined row, eleven of
        // them, so the offset is 11 and the report's columns are read from column 11 onward.
        EHMapVelvoDexItem entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;
        EHMapVelvoDex mapVelvoDex = loadCurrentOther(this.daoSession.getEHMapVelvoDexDao(), cursor, offset);
        entity.setMapVelvoDex(mapVelvoDex);
        return entity;
    }

    public EHMapVelvoDexItem loadDeep(Long key) {
        // Deep loading by key needs a primary key of a single column, and a null key returns null
        // without querying.
        assertSinglePk();
        if (key == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(getSelectDeep());
        // Compares T's primary key column to one bound argument, which is the key's decimal text.
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        String[] keyArray = {key.toString()};
        Cursor cursor = this.db.rawQuery(sql, keyArray);
        try {
            // No row gives null, and more than one row for the key throws IllegalStateException
            // with the row count. The single row is read with lock set to true because no batch
            // lock is held here, and the cursor is closed on every path.
            if (!cursor.moveToFirst()) {
                return null;
            }
            if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }

    /**
     * Closes the cursor whether loading succeeds or throws.
     */
    public List<EHMapVelvoDexItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * The where text is appended as raw SQL after the select's trailing space, so it must start
     * with its own keyword, such as WHERE, and use ? placeholders for selectionArg. T and T0 are
     * the aliases it can refer to.
     */
    public List<EHMapVelvoDexItem> queryDeep(String where, String... selectionArg) {
        Cursor cursor = this.db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
