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
 * DAO for table "EHAREA_POSITION": the points of an area outline, in Web Mercator metres,
 * linked to their owner by EH_AREA_ID.
 */
public class EHAreaPositionDao extends AbstractDao<EHAreaPosition, Long> {

    public static final String TABLENAME = "EHAREA_POSITION";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Latitude = new Property(1, Double.class, "latitude", false, "LATITUDE");
        public static final Property Longitude = new Property(2, Double.class, "longitude", false, "LONGITUDE");
        public static final Property EhAreaId = new Property(3, Long.class, "ehAreaId", false, "EH_AREA_ID");
    }

    private Query<EHAreaPosition> eHArea_PositionsQuery;

    public EHAreaPositionDao(DaoConfig config) {
        super(config);
    }

    public EHAreaPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHAREA_POSITION' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'LATITUDE' REAL," + // 1: latitude
                "'LONGITUDE' REAL," + // 2: longitude
                "'EH_AREA_ID' INTEGER);"); // 3: ehAreaId
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHAREA_POSITION_EH_AREA_ID ON EHAREA_POSITION" +
                " (EH_AREA_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHAREA_POSITION'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHAreaPosition entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(2, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(3, longitude);
        }

        Long ehAreaId = entity.getEhAreaId();
        if (ehAreaId != null) {
            stmt.bindLong(4, ehAreaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHAreaPosition readEntity(Cursor cursor, int offset) {
        return new EHAreaPosition(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // latitude
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // ehAreaId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHAreaPosition entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLatitude(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setEhAreaId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(EHAreaPosition entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHAreaPosition entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "positions" to-many relationship of EHArea. */
    public List<EHAreaPosition> _queryEHArea_Positions(Long ehAreaId) {
        synchronized (this) {
            if (eHArea_PositionsQuery == null) {
                QueryBuilder<EHAreaPosition> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.EhAreaId.eq(null));
                // Points come back in id order, the order in which they were inserted.
                queryBuilder.orderAsc(Properties.Id);
                eHArea_PositionsQuery = queryBuilder.build();
            }
        }
        Query<EHAreaPosition> query = eHArea_PositionsQuery.forCurrentThread();
        query.setParameter(0, ehAreaId);
        return query.list();
    }

}
