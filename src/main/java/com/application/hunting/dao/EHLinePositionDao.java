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
 * DAO for table "EHLINE_POSITION": the points of a drawn line, in Web Mercator metres,
 * linked to their owner by EH_LINE_ID.
 */
public class EHLinePositionDao extends AbstractDao<EHLinePosition, Long> {

    public static final String TABLENAME = "EHLINE_POSITION";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Latitude = new Property(1, Double.class, "latitude", false, "LATITUDE");
        public static final Property Longitude = new Property(2, Double.class, "longitude", false, "LONGITUDE");
        public static final Property EhLineId = new Property(3, Long.class, "ehLineId", false, "EH_LINE_ID");
    }

    private Query<EHLinePosition> eHLine_PositionsQuery;

    public EHLinePositionDao(DaoConfig config) {
        super(config);
    }

    public EHLinePositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHLINE_POSITION' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'LATITUDE' REAL," + // 1: latitude
                "'LONGITUDE' REAL," + // 2: longitude
                "'EH_LINE_ID' INTEGER);"); // 3: ehLineId
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHLINE_POSITION_EH_LINE_ID ON EHLINE_POSITION" +
                " (EH_LINE_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHLINE_POSITION'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHLinePosition entity) {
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

        Long ehLineId = entity.getEhLineId();
        if (ehLineId != null) {
            stmt.bindLong(4, ehLineId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHLinePosition readEntity(Cursor cursor, int offset) {
        return new EHLinePosition(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // latitude
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // ehLineId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHLinePosition entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLatitude(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setEhLineId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(EHLinePosition entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHLinePosition entity) {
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

    /** Internal query to resolve the "positions" to-many relationship of EHLine. */
    public List<EHLinePosition> _queryEHLine_Positions(Long ehLineId) {
        synchronized (this) {
            if (eHLine_PositionsQuery == null) {
                QueryBuilder<EHLinePosition> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.EhLineId.eq(null));
                // Points come back in id order, the order in which they were inserted.
                queryBuilder.orderAsc(Properties.Id);
                eHLine_PositionsQuery = queryBuilder.build();
            }
        }
        Query<EHLinePosition> query = eHLine_PositionsQuery.forCurrentThread();
        query.setParameter(0, ehLineId);
        return query.list();
    }

}
