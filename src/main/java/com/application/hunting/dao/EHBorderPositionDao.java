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
 * DAO for table "EHBORDER_POSITION": the points of a hunting-ground border, in Web Mercator metres,
 * linked to their owner by EH_BORDER_ID.
 */
public class EHBorderPositionDao extends AbstractDao<EHBorderPosition, Long> {

    public static final String TABLENAME = "EHBORDER_POSITION";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Latitude = new Property(1, Double.class, "latitude", false, "LATITUDE");
        public static final Property Longitude = new Property(2, Double.class, "longitude", false, "LONGITUDE");
        public static final Property EhBorderId = new Property(3, Long.class, "ehBorderId", false, "EH_BORDER_ID");
    }

    private Query<EHBorderPosition> eHBorder_PositionsQuery;

    public EHBorderPositionDao(DaoConfig config) {
        super(config);
    }

    public EHBorderPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHBORDER_POSITION' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'LATITUDE' REAL," + // 1: latitude
                "'LONGITUDE' REAL," + // 2: longitude
                "'EH_BORDER_ID' INTEGER);"); // 3: ehBorderId
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHBORDER_POSITION_EH_BORDER_ID ON EHBORDER_POSITION" +
                " (EH_BORDER_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHBORDER_POSITION'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHBorderPosition entity) {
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

        Long ehBorderId = entity.getEhBorderId();
        if (ehBorderId != null) {
            stmt.bindLong(4, ehBorderId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHBorderPosition readEntity(Cursor cursor, int offset) {
        return new EHBorderPosition(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // latitude
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // ehBorderId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHBorderPosition entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLatitude(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setEhBorderId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(EHBorderPosition entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHBorderPosition entity) {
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

    /** Internal query to resolve the "positions" to-many relationship of EHBorder. */
    public List<EHBorderPosition> _queryEHBorder_Positions(Long ehBorderId) {
        synchronized (this) {
            if (eHBorder_PositionsQuery == null) {
                QueryBuilder<EHBorderPosition> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.EhBorderId.eq(null));
                // Points come back in id order, the order in which they were inserted.
                queryBuilder.orderAsc(Properties.Id);
                eHBorder_PositionsQuery = queryBuilder.build();
            }
        }
        Query<EHBorderPosition> query = eHBorder_PositionsQuery.forCurrentThread();
        query.setParameter(0, ehBorderId);
        return query.list();
    }

}
