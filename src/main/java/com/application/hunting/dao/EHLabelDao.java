/*
 * Maps EHLabel entities to and from rows of the five-column EHLABEL table through greenDAO's
 * AbstractDao. Writes go through bindValues, which binds each non-null field at its column
 * position. Reads go through readKey and readEntity, which take columns starting at a cursor
 * offset. After an insert, updateKeyAfterInsert copies the new rowid into the entity, and
 * attachEntity hands the session to the entity so that its getPosition and delete can run.
 * createTable must run before any access, and it also builds an index on TEAM_ID.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHLABEL": text labels placed on a team map. EH_LABEL_POSITION_ID points at
 * the label's point in EHLABEL_POSITION.
 */
public class EHLabelDao extends AbstractDao<EHLabel, Long> {

    /**
     * Must match the table name written in the createTable and dropTable statements.
     */
    public static final String TABLENAME = "EHLABEL";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; readKey and getKey read this column, ordinal
         * 0.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public static final Property FontColor = new Property(2, String.class, "fontColor", false, "FONT_COLOR");
        public static final Property TeamId = new Property(3, Long.class, "teamId", false, "TEAM_ID");
        /**
         * createTable gives this column no REFERENCES clause, so the database itself does not
         * check that the position row exists.
         */
        public static final Property EhLabelPositionId = new Property(4, Long.class, "ehLabelPositionId", false, "EH_LABEL_POSITION_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; then attached entities get no session,
     * and their delete and getPosition throw DaoException.
     */
    private DaoSession daoSession;

    public EHLabelDao(DaoConfig config) {
        super(config);
    }

    public EHLabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Either empty or "IF NOT EXISTS ", shared by both statements, so a call with true on an
        // existing schema does not fail on the table or on the index.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHLABEL' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'CONTENT' TEXT," + // 1: content
                "'FONT_COLOR' TEXT," + // 2: fontColor
                "'TEAM_ID' INTEGER," + // 3: teamId
                "'EH_LABEL_POSITION_ID' INTEGER);"); // 4: ehLabelPositionId
        // Lets queries that filter on TEAM_ID use an index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EHLABEL_TEAM_ID ON EHLABEL" +
                " (TEAM_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, dropping the table also drops IDX_EHLABEL_TEAM_ID.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHLABEL'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHLabel entity) {
        // Null fields stay unbound, so the bindings of the previous entity are cleared first.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, which SQLite reads as NULL, so the INTEGER PRIMARY KEY
        // takes a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String fontColor = entity.getFontColor();
        if (fontColor != null) {
            stmt.bindString(3, fontColor);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(4, teamId);
        }

        // Example: a label with ehLabelPositionId 7 binds 7 at index 5, which is ordinal 4 plus
        // one.
        Long ehLabelPositionId = entity.getEhLabelPositionId();
        if (ehLabelPositionId != null) {
            stmt.bindLong(5, ehLabelPositionId);
        }
    }

    @Override
    protected void attachEntity(EHLabel entity) {
        super.attachEntity(entity);
        // Without this step the entity keeps a null session, and its relation and delete calls
        // throw.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, wherever that block starts in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EHLabel readEntity(Cursor cursor, int offset) {
        // The isNull checks keep an SQL NULL as a Java null instead of a default number.
        return new EHLabel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fontColor
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // teamId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // ehLabelPositionId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHLabel entity, int offset) {
        // Refreshes an existing instance in place; every field is overwritten, with null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFontColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEhLabelPositionId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(EHLabel entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so the rowid of the insert is the id.
        entity.setId(rowId);
        // The returned value becomes the entity's key in the base class.
        return rowId;
    }

    @Override
    public Long getKey(EHLabel entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this table.
        return true;
    }

}
