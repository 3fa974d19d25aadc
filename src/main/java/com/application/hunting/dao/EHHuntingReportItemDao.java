/*
 * Stores the shot, observed and not-found game rows of a report through greenDAO's AbstractDao.
 * bindValues copies an entity's sixteen fields into a statement for insert or update. readEntity
 * builds a new entity from a cursor row, or refills one it is given. updateKeyAfterInsert writes
 * the new rowid back into the entity. createTable must run first; it also indexes REPORT_ID for
 * _queryEHHuntingReport_ShootingObservations, which builds its query once, caches it in a field
 * shared by all threads, and gives each thread its own copy.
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
 * DAO for table "EHHUNTING_REPORT_ITEM": shot, observed and not found game of a report, linked
 * by REPORT_ID.
 */
public class EHHuntingReportItemDao extends AbstractDao<EHHuntingReportItem, Long> {

    /**
     * Same name as the quoted literals in createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "EHHUNTING_REPORT_ITEM";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, matching ID INTEGER PRIMARY KEY, so
         * readKey, getKey and updateKeyAfterInsert all work on it.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * REPORT_ID links an item to its report; it is indexed, but not unique, so one report can
         * hold any number of items.
         */
        public static final Property ReportId = new Property(1, Long.class, "reportId", false, "REPORT_ID");
        public static final Property AnimalCode = new Property(2, String.class, "animalCode", false, "ANIMAL_CODE");
        public static final Property Type = new Property(3, String.class, "type", false, "TYPE");
        public static final Property Direction = new Property(4, String.class, "direction", false, "DIRECTION");
        /**
         * Num and NumTines are stored as INTEGER and read back with getLong; every other column
         * apart from ID is TEXT.
         */
        public static final Property Num = new Property(5, Long.class, "num", false, "NUM");
        public static final Property NumTines = new Property(6, Long.class, "numTines", false, "NUM_TINES");
        public static final Property Person = new Property(7, String.class, "person", false, "PERSON");
        public static final Property Dog = new Property(8, String.class, "dog", false, "DOG");
        public static final Property Stand = new Property(9, String.class, "stand", false, "STAND");
        /**
         * LAT and LON are TEXT here, so SQL compares them as strings, not numbers.
         */
        public static final Property Lat = new Property(10, String.class, "lat", false, "LAT");
        public static final Property Lon = new Property(11, String.class, "lon", false, "LON");
        public static final Property Weight = new Property(12, String.class, "weight", false, "WEIGHT");
        public static final Property Time = new Property(13, String.class, "time", false, "TIME");
        public static final Property Comment = new Property(14, String.class, "comment", false, "COMMENT");
        public static final Property Image = new Property(15, String.class, "image", false, "IMAGE");
    }

    /**
     * Null until the first call to _queryEHHuntingReport_ShootingObservations, then reused by
     * every later call on this DAO.
     */
    private Query<EHHuntingReportItem> eHHuntingReport_ShootingObservationsQuery;

    public EHHuntingReportItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the superclass; this DAO keeps no reference to it and attaches
     * nothing to its entities.
     */
    public EHHuntingReportItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // One prefix is used for both the table and the index, so createTable(db, true) can run
        // again on an existing schema without failing on either statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals, the bind indexes in bindValues
        // and the cursor offsets in both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNTING_REPORT_ITEM' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'REPORT_ID' INTEGER," + // 1: reportId
                "'ANIMAL_CODE' TEXT," + // 2: animalCode
                "'TYPE' TEXT," + // 3: type
                "'DIRECTION' TEXT," + // 4: direction
                "'NUM' INTEGER," + // 5: num
                "'NUM_TINES' INTEGER," + // 6: numTines
                "'PERSON' TEXT," + // 7: person
                "'DOG' TEXT," + // 8: dog
                "'STAND' TEXT," + // 9: stand
                "'LAT' TEXT," + // 10: lat
                "'LON' TEXT," + // 11: lon
                "'WEIGHT' TEXT," + // 12: weight
                "'TIME' TEXT," + // 13: time
                "'COMMENT' TEXT," + // 14: comment
                "'IMAGE' TEXT);"); // 15: image
        // This index lets the REPORT_ID lookup skip a full table scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHHUNTING_REPORT_ITEM_REPORT_ID ON EHHUNTING_REPORT_ITEM" +
                " (REPORT_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite drops the REPORT_ID index together with its table, so no separate DROP INDEX is
        // needed.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNTING_REPORT_ITEM'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntingReportItem entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        // With a null id, column 1 stays NULL and SQLite picks a new rowid on insert. With id 5,
        // the row is written under key 5.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(2, reportId);
        }

        String animalCode = entity.getAnimalCode();
        if (animalCode != null) {
            stmt.bindString(3, animalCode);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(5, direction);
        }

        // The Long is unboxed only after the null check; calling bindLong on a null value would
        // throw.
        Long num = entity.getNum();
        if (num != null) {
            stmt.bindLong(6, num);
        }

        Long numTines = entity.getNumTines();
        if (numTines != null) {
            stmt.bindLong(7, numTines);
        }

        String person = entity.getPerson();
        if (person != null) {
            stmt.bindString(8, person);
        }

        String dog = entity.getDog();
        if (dog != null) {
            stmt.bindString(9, dog);
        }

        String stand = entity.getStand();
        if (stand != null) {
            stmt.bindString(10, stand);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(11, lat);
        }

        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(12, lon);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(13, weight);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(14, time);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(15, comment);
        }

        String image = entity.getImage();
        if (image != null) {
            // IMAGE is the last column, at index 16. A new column would need its own bind at 17
            // and matching changes in createTable and readEntity.
            stmt.bindString(16, image);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0 the key is
        // column 0; with offset 16, after another sixteen-column entity, it is column 16.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHHuntingReportItem readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order, which must also be the parameter order of the
        // entity's sixteen-argument constructor.
        return new EHHuntingReportItem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // reportId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // animalCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // direction
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // num
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // numTines
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // person
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dog
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stand
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lat
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lon
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // weight
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // time
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // comment
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // image
        );
    }

    /**
     * Overwrites every field of an existing entity, nulls included, so nothing from its earlier
     * state remains.
     */
    @Override
    public void readEntity(Cursor cursor, EHHuntingReportItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReportId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAnimalCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDirection(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNum(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setNumTines(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPerson(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDog(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStand(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLat(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWeight(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setComment(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    /**
     * The returned rowid becomes the key the superclass uses for this entity.
     */
    @Override
    protected Long updateKeyAfterInsert(EHHuntingReportItem entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHHuntingReportItem entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows rows to be updated in place by their ID.
        return true;
    }

    /** Rows of the "shootingObservations" relation of EHHuntingReport: those whose REPORT_ID equals reportId. */
    public List<EHHuntingReportItem> _queryEHHuntingReport_ShootingObservations(Long reportId) {
        // The lock covers only the lazy build, so two threads cannot both build and store a query.
        // The listing itself runs outside the lock.
        synchronized (this) {
            if (eHHuntingReport_ShootingObservationsQuery == null) {
                QueryBuilder<EHHuntingReportItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter fills in the real value on each
                // call.
                queryBuilder.where(Properties.ReportId.eq(null));
                eHHuntingReport_ShootingObservationsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance, so setParameter on one thread
        // cannot change a query running on another.
        Query<EHHuntingReportItem> query = eHHuntingReport_ShootingObservationsQuery.forCurrentThread();
        // A null reportId binds SQL NULL, and REPORT_ID = NULL is never true, so the result is an
        // empty list.
        query.setParameter(0, reportId);
        // No ORDER BY is added, so items come back in whatever order SQLite returns them.
        return query.list();
    }
}
