/*
 * Stores EHCircle rows in SQLite through AbstractDao and, unlike a session-less DAO, hands its
 * DaoSession to each entity it attaches. EHCircle needs that session for getCenterPosition, delete
 * and deleteCascade. The centre point lives in EHCIRCLE_POSITION; this table holds only its id in
 * EH_CIRCLE_POSITION_ID, with no SQL foreign key, so deleting a circle row here leaves its
 * position row in place unless the caller cascades. Column ordinals, bind indexes and cursor
 * offsets must stay in step.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHCIRCLE": circles drawn on a team map. EH_CIRCLE_POSITION_ID points at the
 * centre in EHCIRCLE_POSITION.
 */
public class EHCircleDao extends AbstractDao<EHCircle, Long> {

    /**
     * Must match the table name written literally in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "EHCIRCLE";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property BorderWidth = new Property(1, Double.class, "borderWidth", false, "BORDER_WIDTH");
        public static final Property BorderColor = new Property(2, String.class, "borderColor", false, "BORDER_COLOR");
        public static final Property Radius = new Property(3, Double.class, "radius", false, "RADIUS");
        public static final Property TeamId = new Property(4, Long.class, "teamId", false, "TEAM_ID");
        /**
         * A plain Long here; EHCircle turns it into an EHCirclePosition by loading through the
         * session.
         */
        public static final Property EhCirclePositionId = new Property(5, Long.class, "ehCirclePositionId", false, "EH_CIRCLE_POSITION_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null,
     * EHCircle's myDao stays null, and its delete throws DaoException.
     */
    private DaoSession daoSession;

    public EHCircleDao(DaoConfig config) {
        super(config);
    }

    public EHCircleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // RADIUS is stored as given, and nothing in this DAO converts units.
        db.execSQL("CREATE TABLE " + constraint + "'EHCIRCLE' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'BORDER_WIDTH' REAL," + // 1: borderWidth
                "'BORDER_COLOR' TEXT," + // 2: borderColor
                "'RADIUS' REAL," + // 3: radius
                "'TEAM_ID' INTEGER," + // 4: teamId
                "'EH_CIRCLE_POSITION_ID' INTEGER);"); // 5: ehCirclePositionId
        // Only TEAM_ID is indexed, so finding a circle by EH_CIRCLE_POSITION_ID scans the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHCIRCLE_TEAM_ID ON EHCIRCLE" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHCIRCLE'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHCircle entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        // A null id leaves ID as NULL, so SQLite assigns a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Double borderWidth = entity.getBorderWidth();
        if (borderWidth != null) {
            stmt.bindDouble(2, borderWidth);
        }

        String borderColor = entity.getBorderColor();
        if (borderColor != null) {
            stmt.bindString(3, borderColor);
        }

        Double radius = entity.getRadius();
        if (radius != null) {
            stmt.bindDouble(4, radius);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(5, teamId);
        }

        // A circle without a centre keeps EH_CIRCLE_POSITION_ID as NULL.
        Long ehCirclePositionId = entity.getEhCirclePositionId();
        if (ehCirclePositionId != null) {
            stmt.bindLong(6, ehCirclePositionId);
        }
    }

    @Override
    protected void attachEntity(EHCircle entity) {
        // After the base class registers the entity, the DAO's session is given to it so that its
        // relation and delete methods can work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHCircle readEntity(Cursor cursor, int offset) {
        // Arguments follow the six-argument EHCircle constructor, and NULL columns become null
        // fields.
        return new EHCircle(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // borderWidth
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // borderColor
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // radius
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // teamId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // ehCirclePositionId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHCircle entity, int offset) {
        // Overwrites every field of an existing instance, including the foreign key, so EHCircle's
        // cached centre is reloaded on its next access if the key changed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBorderWidth(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setBorderColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRadius(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEhCirclePositionId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(EHCircle entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHCircle entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao refill existing instances through the three-argument readEntity.
        return true;
    }

}
