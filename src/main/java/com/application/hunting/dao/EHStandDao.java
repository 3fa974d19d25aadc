/*
 * Maps EHStand objects to rows of the SQLite table EHSTAND by extending greenDAO's AbstractDao,
 * which calls the overrides here. bindValues fills a prepared insert or update statement,
 * readEntity and readKey turn a cursor row back into fields, and updateKeyAfterInsert stores the
 * new rowid on the object. createTable must have run on the database before any of these are used.
 * The column order in createTable, the Properties ordinals, the bind indexes and the cursor
 * offsets describe one layout and must be changed together. Entities the DAO attaches are given
 * its session, which EHStand needs for getPosition and delete.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHSTAND": hunting stands of a team. EH_STAND_POSITION_ID points at the
 * stand's point in EHSTAND_POSITION.
 */
public class EHStandDao extends AbstractDao<EHStand, Long> {

    /**
     * Has to match the table name written as a literal into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "EHSTAND";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; readKey and getKey both use this column,
         * ordinal 0.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Num = new Property(1, String.class, "num", false, "NUM");
        public static final Property Name = new Property(2, String.class, "name", false, "NAME");
        public static final Property Directions = new Property(3, String.class, "directions", false, "DIRECTIONS");
        public static final Property Type = new Property(4, String.class, "type", false, "TYPE");
        public static final Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public static final Property Renovation = new Property(6, String.class, "renovation", false, "RENOVATION");
        public static final Property Color = new Property(7, String.class, "color", false, "COLOR");
        public static final Property Updated = new Property(8, Long.class, "updated", false, "UPDATED");
        public static final Property FontColor = new Property(9, String.class, "fontColor", false, "FONT_COLOR");
        public static final Property ImageFilename = new Property(10, String.class, "imageFilename", false, "IMAGE_FILENAME");
        public static final Property Comment = new Property(11, String.class, "comment", false, "COMMENT");
        /**
         * This is the column createTable indexes, so filtering stands by team can use
         * IDX_EHSTAND_TEAM_ID.
         */
        public static final Property TeamId = new Property(12, Long.class, "teamId", false, "TEAM_ID");
        /**
         * Foreign key to EHSTAND_POSITION.ID, read by EHStand.getPosition; the column has no
         * REFERENCES clause, so SQLite does not check that the position row exists.
         */
        public static final Property EhStandPositionId = new Property(13, Long.class, "ehStandPositionId", false, "EH_STAND_POSITION_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then hands null to the
     * stand, whose delete and deleteCascade throw DaoException, as does getPosition whenever it
     * needs to load.
     */
    private DaoSession daoSession;

    public EHStandDao(DaoConfig config) {
        super(config);
    }

    public EHStandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes into CREATE TABLE and CREATE INDEX; with ifNotExists false, calling
        // this on a database that already has the table makes SQLite fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column positions here are the ordinals 0 to 13 that readEntity adds to its cursor
        // offset.
        db.execSQL("CREATE TABLE " + constraint + "'EHSTAND' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'NUM' TEXT," + // 1: num
                "'NAME' TEXT," + // 2: name
                "'DIRECTIONS' TEXT," + // 3: directions
                "'TYPE' TEXT," + // 4: type
                "'DESCRIPTION' TEXT," + // 5: description
                "'RENOVATION' TEXT," + // 6: renovation
                "'COLOR' TEXT," + // 7: color
                "'UPDATED' INTEGER," + // 8: updated
                "'FONT_COLOR' TEXT," + // 9: fontColor
                "'IMAGE_FILENAME' TEXT," + // 10: imageFilename
                "'COMMENT' TEXT," + // 11: comment
                "'TEAM_ID' INTEGER," + // 12: teamId
                "'EH_STAND_POSITION_ID' INTEGER);"); // 13: ehStandPositionId
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHSTAND_TEAM_ID ON EHSTAND" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite removes the table's index together with the table, so no separate DROP INDEX is
        // needed.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHSTAND'");
    }

    /**
     * Each value goes to index ordinal plus one, since SQLite parameters count from 1; for example
     * updated, ordinal 8, is bound at 9. A null field is left unbound and so written as NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, EHStand entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        // With a null id the ID column gets NULL, and for an INTEGER PRIMARY KEY SQLite then picks
        // a new rowid on insert, which updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(2, num);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String directions = entity.getDirections();
        if (directions != null) {
            stmt.bindString(4, directions);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }

        String renovation = entity.getRenovation();
        if (renovation != null) {
            stmt.bindString(7, renovation);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(8, color);
        }

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(9, updated);
        }

        String fontColor = entity.getFontColor();
        if (fontColor != null) {
            stmt.bindString(10, fontColor);
        }

        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(11, imageFilename);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(12, comment);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(13, teamId);
        }

        // Last column, ordinal 13, bound at 14; a stand without a position stores NULL here.
        Long ehStandPositionId = entity.getEhStandPositionId();
        if (ehStandPositionId != null) {
            stmt.bindLong(14, ehStandPositionId);
        }
    }

    @Override
    protected void attachEntity(EHStand entity) {
        super.attachEntity(entity);
        // Gives the stand the session so its to-one position and its delete calls can reach the
        // DAOs.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row, so the id sits at offset
        // plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHStand readEntity(Cursor cursor, int offset) {
        // Each isNull check turns SQL NULL into a null field instead of taking whatever the cursor
        // returns for NULL.
        return new EHStand(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // num
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // directions
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // renovation
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // color
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // updated
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fontColor
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageFilename
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // comment
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // teamId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // ehStandPositionId
        );
    }

    /**
     * Overwrites all fourteen fields of an existing stand from the row but leaves its cached
     * position alone; getPosition reloads that when the new ehStandPositionId differs from the key
     * it was loaded for.
     */
    @Override
    public void readEntity(Cursor cursor, EHStand entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDirections(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRenovation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setColor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdated(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setFontColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageFilename(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setComment(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTeamId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setEhStandPositionId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(EHStand entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        // Returned to AbstractDao as the key of the inserted stand.
        return rowId;
    }

    @Override
    public Long getKey(EHStand entity) {
        // A null stand gives a null key rather than an exception.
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
