/*
 * Maps EHHuntingReport objects to rows of the EHHUNTING_REPORT table and back for the greenDAO
 * AbstractDao base class, which calls bindValues when writing and readKey or readEntity when
 * reading cursor rows. Column position is the shared contract: the column order in createTable,
 * the Properties ordinals, the bind indexes (ordinal plus one) and the cursor offsets must all
 * agree, so adding or moving a column means changing all four together. When built with a
 * DaoSession, attachEntity hands that session to each entity passed to it.
 * _queryEHHuntingYear_HuntList serves one year's reports through a single query built on first use
 * and reused afterwards.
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
 * DAO for table "EHHUNTING_REPORT". Members, dogs and items of a report point back through
 * REPORT_ID; YEAR_ID links the report to its hunting year.
 */
public class EHHuntingReportDao extends AbstractDao<EHHuntingReport, Long> {

    /**
     * The same literal is repeated inside the SQL strings of createTable, dropTable and the index
     * statement, so a rename has to change each of them as well.
     */
    public static final String TABLENAME = "EHHUNTING_REPORT";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (fourth argument true); its column is ID
         * INTEGER PRIMARY KEY, which SQLite treats as the rowid.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property AirPressure = new Property(1, Long.class, "airPressure", false, "AIR_PRESSURE");
        public static final Property AuthorId = new Property(2, Long.class, "authorId", false, "AUTHOR_ID");
        public static final Property Created = new Property(3, Long.class, "created", false, "CREATED");
        public static final Property EndDate = new Property(4, Long.class, "endDate", false, "END_DATE");
        public static final Property HuntType = new Property(5, String.class, "huntType", false, "HUNT_TYPE");
        public static final Property LastAuthor = new Property(6, String.class, "lastAuthor", false, "LAST_AUTHOR");
        public static final Property StartDate = new Property(7, Long.class, "startDate", false, "START_DATE");
        /**
         * Integer property in an INTEGER column: bindValues widens it to long for bindLong, and
         * the readers take it back with getInt.
         */
        public static final Property Temperature = new Property(8, Integer.class, "temperature", false, "TEMPERATURE");
        public static final Property Text = new Property(9, String.class, "text", false, "TEXT");
        public static final Property Title = new Property(10, String.class, "title", false, "TITLE");
        public static final Property Updated = new Property(11, Long.class, "updated", false, "UPDATED");
        public static final Property Weather = new Property(12, String.class, "weather", false, "WEATHER");
        public static final Property WindDirection = new Property(13, String.class, "windDirection", false, "WIND_DIRECTION");
        /**
         * Float property in a REAL column: bindDouble widens the float to double and getFloat
         * narrows it again, so a stored value such as 3.5f comes back unchanged.
         */
        public static final Property WindSpeed = new Property(14, Float.class, "windSpeed", false, "WIND_SPEED");
        public static final Property HuntIntendedString = new Property(15, String.class, "huntIntendedString", false, "HUNT_INTENDED_STRING");
        /**
         * SQLite has no boolean type, so this is stored as INTEGER 1 or 0 and read back as
         * getShort(...) != 0; a null field stays null rather than turning into false.
         */
        public static final Property ShowInTeamUnion = new Property(16, Boolean.class, "showInTeamUnion", false, "SHOW_IN_TEAM_UNION");
        public static final Property BookingId = new Property(17, Long.class, "bookingId", false, "BOOKING_ID");
        public static final Property BookingInfo = new Property(18, String.class, "bookingInfo", false, "BOOKING_INFO");
        public static final Property HuntApproverId = new Property(19, Long.class, "huntApproverId", false, "HUNT_APPROVER_ID");
        public static final Property HuntApproverName = new Property(20, String.class, "huntApproverName", false, "HUNT_APPROVER_NAME");
        public static final Property BookingObjectInfo = new Property(21, String.class, "bookingObjectInfo", false, "BOOKING_OBJECT_INFO");
        public static final Property BookingOwnerId = new Property(22, Long.class, "bookingOwnerId", false, "BOOKING_OWNER_ID");
        public static final Property BookingOwnerName = new Property(23, String.class, "bookingOwnerName", false, "BOOKING_OWNER_NAME");
        /**
         * Same 1/0 encoding as ShowInTeamUnion, bound at index 25 and read at offset + 24.
         */
        public static final Property ShareBookingToTeamUnion = new Property(24, Boolean.class, "shareBookingToTeamUnion", false, "SHARE_BOOKING_TO_TEAM_UNION");
        /**
         * Last column: ordinal 25, bind index 26, cursor offset + 25. The YEAR_ID index and the
         * huntList query both use it.
         */
        public static final Property YearId = new Property(25, Long.class, "yearId", false, "YEAR_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null on to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built once per DAO instance by _queryEHHuntingYear_HuntList and then reused; each call works
     * on a per-thread copy with its own parameter.
     */
    private Query<EHHuntingReport> eHHuntingYear_HuntListQuery;

    /**
     * Leaves daoSession null, so entities attached through this DAO get no session.
     */
    public EHHuntingReportDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session in a field as well so that attachEntity can pass it on to the entities.
     */
    public EHHuntingReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is used for the table and for its index, so with ifNotExists true a
        // second call skips both statements; with false a second call fails on the CREATE TABLE.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID has no NOT NULL: inserting a report whose id is null leaves parameter 1 unbound,
        // SQLite assigns the next rowid, and updateKeyAfterInsert copies it back.
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNTING_REPORT' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'AIR_PRESSURE' INTEGER," + // 1: airPressure
                "'AUTHOR_ID' INTEGER," + // 2: authorId
                "'CREATED' INTEGER," + // 3: created
                "'END_DATE' INTEGER," + // 4: endDate
                "'HUNT_TYPE' TEXT," + // 5: huntType
                "'LAST_AUTHOR' TEXT," + // 6: lastAuthor
                "'START_DATE' INTEGER," + // 7: startDate
                "'TEMPERATURE' INTEGER," + // 8: temperature
                "'TEXT' TEXT," + // 9: text
                "'TITLE' TEXT," + // 10: title
                "'UPDATED' INTEGER," + // 11: updated
                "'WEATHER' TEXT," + // 12: weather
                "'WIND_DIRECTION' TEXT," + // 13: windDirection
                "'WIND_SPEED' REAL," + // 14: windSpeed
                "'HUNT_INTENDED_STRING' TEXT," + // 15: huntIntendedString
                "'SHOW_IN_TEAM_UNION' INTEGER," + // 16: showInTeamUnion
                "'BOOKING_ID' INTEGER," + // 17: bookingId
                "'BOOKING_INFO' TEXT," + // 18: bookingInfo
                "'HUNT_APPROVER_ID' INTEGER," + // 19: huntApproverId
                "'HUNT_APPROVER_NAME' TEXT," + // 20: huntApproverName
                "'BOOKING_OBJECT_INFO' TEXT," + // 21: bookingObjectInfo
                "'BOOKING_OWNER_ID' INTEGER," + // 22: bookingOwnerId
                "'BOOKING_OWNER_NAME' TEXT," + // 23: bookingOwnerName
                "'SHARE_BOOKING_TO_TEAM_UNION' INTEGER," + // 24: shareBookingToTeamUnion
                "'YEAR_ID' INTEGER);"); // 25: yearId
        // Non-unique index, so a year can hold any number of reports; it serves the YEAR_ID
        // equality filter of _queryEHHuntingYear_HuntList.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHHUNTING_REPORT_YEAR_ID ON EHHUNTING_REPORT" +
                " (YEAR_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite drops the table's indexes with it, so IDX_EHHUNTING_REPORT_YEAR_ID needs no
        // separate statement.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNTING_REPORT'");
    }

    /**
     * Walks the 26 columns in order; each non-null field is bound at its ordinal plus one, and a
     * null field is left unbound, which SQLite stores as NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntingReport entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // An unset id leaves parameter 1 empty, which is what lets SQLite pick the rowid on
            // insert.
            stmt.bindLong(1, id);
        }

        Long airPressure = entity.getAirPressure();
        if (airPressure != null) {
            stmt.bindLong(2, airPressure);
        }

        Long authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindLong(3, authorId);
        }

        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(4, created);
        }

        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(5, endDate);
        }

        String huntType = entity.getHuntType();
        if (huntType != null) {
            stmt.bindString(6, huntType);
        }

        String lastAuthor = entity.getLastAuthor();
        if (lastAuthor != null) {
            stmt.bindString(7, lastAuthor);
        }

        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(8, startDate);
        }

        Integer temperature = entity.getTemperature();
        if (temperature != null) {
            // The int value is widened to long, since SQLiteStatement only offers bindLong for
            // integers.
            stmt.bindLong(9, temperature);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(10, text);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(12, updated);
        }

        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(13, weather);
        }

        String windDirection = entity.getWindDirection();
        if (windDirection != null) {
            stmt.bindString(14, windDirection);
        }

        Float windSpeed = entity.getWindSpeed();
        if (windSpeed != null) {
            // bindDouble is the only floating-point binder, so the float is widened here.
            stmt.bindDouble(15, windSpeed);
        }

        String huntIntendedString = entity.getHuntIntendedString();
        if (huntIntendedString != null) {
            stmt.bindString(16, huntIntendedString);
        }

        Boolean showInTeamUnion = entity.getShowInTeamUnion();
        if (showInTeamUnion != null) {
            // true is stored as 1 and false as 0, the values readEntity tests with != 0.
            stmt.bindLong(17, showInTeamUnion ? 1L : 0L);
        }

        Long bookingId = entity.getBookingId();
        if (bookingId != null) {
            stmt.bindLong(18, bookingId);
        }

        String bookingInfo = entity.getBookingInfo();
        if (bookingInfo != null) {
            stmt.bindString(19, bookingInfo);
        }

        Long huntApproverId = entity.getHuntApproverId();
        if (huntApproverId != null) {
            stmt.bindLong(20, huntApproverId);
        }

        String huntApproverName = entity.getHuntApproverName();
        if (huntApproverName != null) {
            stmt.bindString(21, huntApproverName);
        }

        String bookingObjectInfo = entity.getBookingObjectInfo();
        if (bookingObjectInfo != null) {
            stmt.bindString(22, bookingObjectInfo);
        }

        Long bookingOwnerId = entity.getBookingOwnerId();
        if (bookingOwnerId != null) {
            stmt.bindLong(23, bookingOwnerId);
        }

        String bookingOwnerName = entity.getBookingOwnerName();
        if (bookingOwnerName != null) {
            stmt.bindString(24, bookingOwnerName);
        }

        Boolean shareBookingToTeamUnion = entity.getShareBookingToTeamUnion();
        if (shareBookingToTeamUnion != null) {
            // Same encoding as showInTeamUnion: true binds 1, false binds 0.
            stmt.bindLong(25, shareBookingToTeamUnion ? 1L : 0L);
        }

        Long yearId = entity.getYearId();
        if (yearId != null) {
            // Parameter 26, the last one, equals ordinal 25 plus one.
            stmt.bindLong(26, yearId);
        }
    }

    /**
     * Called by the base class with each entity it attaches.
     */
    @Override
    protected void attachEntity(EHHuntingReport entity) {
        // The base class's attach step runs first, then the entity receives this DAO's session,
        // which is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull test keeps a row without ID from yielding a number instead of null; offset is
        // the cursor column where this entity's columns start.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHHuntingReport readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column ordinals.
        // Each column is tested with isNull because the cursor getters return primitives, so
        // without the test an empty column would come back as 0 or false instead of null.
        return new EHHuntingReport(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // airPressure
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // authorId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // created
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // endDate
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // huntType
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastAuthor
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // startDate
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // temperature
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // text
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // updated
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // weather
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // windDirection
                cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14), // windSpeed
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // huntIntendedString
                cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // showInTeamUnion
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // bookingId
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // bookingInfo
                cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // huntApproverId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // huntApproverName
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // bookingObjectInfo
                cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // bookingOwnerId
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // bookingOwnerName
                cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // shareBookingToTeamUnion
                cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25) // yearId
        );
    }

    /**
     * Overwrites all 26 stored fields of an existing object from the row, including the id; a NULL
     * column sets the field to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, EHHuntingReport entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAirPressure(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAuthorId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCreated(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEndDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setHuntType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartDate(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTemperature(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setText(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdated(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setWeather(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWindDirection(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWindSpeed(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
        entity.setHuntIntendedString(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A stored 1 reads as true, a stored 0 as false; any other nonzero value also reads as
        // true.
        entity.setShowInTeamUnion(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setBookingId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setBookingInfo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHuntApproverId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setHuntApproverName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBookingObjectInfo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBookingOwnerId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setBookingOwnerName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShareBookingToTeamUnion(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setYearId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
    }

    /**
     * Example: if the insert returns rowId 57, the entity's id becomes 57 and 57 is returned as
     * its key.
     */
    @Override
    protected Long updateKeyAfterInsert(EHHuntingReport entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the new rowid is the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for a report that has not been inserted yet, since
     * its id is still null.
     */
    @Override
    public Long getKey(EHHuntingReport entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Returning true lets the base class write row values into existing entity objects through the
     * three-argument readEntity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Rows of the "huntList" relation of EHHuntingYear: those whose YEAR_ID equals yearId. */
    public List<EHHuntingReport> _queryEHHuntingYear_HuntList(Long yearId) {
        // Only the lazy creation is locked, so two threads cannot both build the shared query;
        // running the query happens outside the lock.
        synchronized (this) {
            if (eHHuntingYear_HuntListQuery == null) {
                QueryBuilder<EHHuntingReport> queryBuilder = queryBuilder();
                // The null is a placeholder: the condition becomes a single parameter at index 0,
                // filled on every call by setParameter.
                queryBuilder.where(Properties.YearId.eq(null));
                eHHuntingYear_HuntListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query object, so setting the parameter
        // does not interfere with another thread using the cached query.
        Query<EHHuntingReport> query = eHHuntingYear_HuntListQuery.forCurrentThread();
        query.setParameter(0, yearId);
        // Loads every matching report into a list; a year without reports gives an empty list.
        return query.list();
    }
}
