/*
 * Stores EHGameCamera objects in EHGAME_CAMERA, following the same column-order scheme as the
 * other DAOs. It keeps the DaoSession it was built with and hands it to each entity it attaches,
 * so that entity's getPosition, delete and deleteCascade can reach the DAOs.
 * EH_GAME_CAMERA_POSITION_ID is a plain INTEGER with no foreign key constraint. Keeping it pointed
 * at an existing position row is left to EHGameCamera's setPosition and insertCascadeWithPosition.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHGAME_CAMERA": game cameras of a team. EH_GAME_CAMERA_POSITION_ID points at
 * the camera's point in EHGAME_CAMERA_POSITION.
 */
public class EHGameCameraDao extends AbstractDao<EHGameCamera, Long> {

    public static final String TABLENAME = "EHGAME_CAMERA";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property TeamId = new Property(2, Long.class, "teamId", false, "TEAM_ID");
        /**
         * Holds the id of a row in EHGAME_CAMERA_POSITION, which is the key getPosition loads.
         */
        public static final Property EhGameCameraPositionId = new Property(3, Long.class, "ehGameCameraPositionId", false, "EH_GAME_CAMERA_POSITION_ID");
    }

    /**
     * Stays null when the config-only constructor is used; attached entities then get no session,
     * and their relation and delete methods throw DaoException.
     */
    private DaoSession daoSession;

    public EHGameCameraDao(DaoConfig config) {
        super(config);
    }

    public EHGameCameraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept in this class as well because attachEntity needs it.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHGAME_CAMERA' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'TEAM_ID' INTEGER," + // 2: teamId
                "'EH_GAME_CAMERA_POSITION_ID' INTEGER);"); // 3: ehGameCameraPositionId
        // Only TEAM_ID is indexed; the position column is not, so finding a camera by its position
        // scans the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHGAME_CAMERA_TEAM_ID ON EHGAME_CAMERA" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Position rows are left in place; removing a position together with its camera is what
        // EHGameCamera.deleteCascade does.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHGAME_CAMERA'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHGameCamera entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(3, teamId);
        }

        Long ehGameCameraPositionId = entity.getEhGameCameraPositionId();
        if (ehGameCameraPositionId != null) {
            // Binding the position id at index 4 is what stores the link; a camera without a
            // position keeps NULL there.
            stmt.bindLong(4, ehGameCameraPositionId);
        }
    }

    @Override
    protected void attachEntity(EHGameCamera entity) {
        // The base attach runs first, then the entity gets the session, which through
        // __setDaoSession also gives it its own DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHGameCamera readEntity(Cursor cursor, int offset) {
        // Column offset + k holds Properties ordinal k, so with offset 0 the position id comes
        // from column 3.
        return new EHGameCamera(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // ehGameCameraPositionId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHGameCamera entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEhGameCameraPositionId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(EHGameCamera entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EHGameCamera entity) {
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

}
