/*
 * Maps EHSymbol objects to rows of a nine-column SQLite table and back, built on greenDAO's
 * AbstractDao with a Long primary key. createTable and dropTable manage the schema, bindValues
 * writes an entity into a prepared statement, and readKey and the two readEntity methods rebuild
 * values from a cursor row. All of them depend on one shared column order. The ordinal of each
 * Properties entry, the column position in CREATE TABLE, the bind index (ordinal + 1) and the
 * cursor position (offset + ordinal) must all agree, so a column added or moved must be changed in
 * every one of these places.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHSYMBOL".
*/
public class EHSymbolDao extends AbstractDao<EHSymbol, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out literally, so a change here must
     * be repeated there.
     */
    public static final String TABLENAME = "EHSYMBOL";

    /**
     * Properties of entity EHSymbol.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key. It maps to the INTEGER PRIMARY KEY
         * column, so SQLite assigns a row id when Id is left NULL on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Latitude = new Property(4, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(5, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Updated = new Property(6, Long.class, "updated", false, "UPDATED");
        public final static Property ImageFilename = new Property(7, String.class, "imageFilename", false, "IMAGE_FILENAME");
        public final static Property TeamId = new Property(8, Long.class, "teamId", false, "TEAM_ID");
    };


    public EHSymbolDao(DaoConfig config) {
        super(config);
    }
    
    public EHSymbolDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes into the CREATE TABLE and into both CREATE INDEX statements. With
        // ifNotExists true, running this against an existing schema does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint +
                "'EHSYMBOL' (" +
                "'ID' INTEGER PRIMARY KEY ," + // 0: id
                "'TYPE' TEXT," + // 1: type
                "'NAME' TEXT," + // 2: name
                "'DESCRIPTION' TEXT," + // 3: description
                "'LATITUDE' REAL," + // 4: latitude
                "'LONGITUDE' REAL," + // 5: longitude
                "'UPDATED' INTEGER," + // 6: updated
                "'IMAGE_FILENAME' TEXT," + // 7: imageFilename
                "'TEAM_ID' INTEGER);");
        db.execSQL(new StringBuilder("CREATE INDEX ").append(constraint).append("IDX_EHSYMBOL_ID ON EHSYMBOL"
                +" (ID);").toString());
        // The second index covers TEAM_ID, for queries that filter symbols by Properties.TeamId.
        final StringBuilder stringBuilderIdx = new StringBuilder("CREATE INDEX ");
        db.execSQL(stringBuilderIdx.append(constraint).append("IDX_EHSYMBOL_TEAM_ID ON EHSYMBOL"
                        + " (TEAM_ID);").toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        final StringBuilder builder = new StringBuilder("DROP TABLE ");
        // With ifExists true, a missing table is not an error. SQLite drops the two indexes
        // together with the table.
        db.execSQL(builder.append(ifExists ? "IF EXISTS " : "").append("'EHSYMBOL'").toString());
    }

    @Override
    public void bindValues(SQLiteStatement stmt, EHSymbol entity) {
        // Bindings are cleared first because the statement may be reused across entities. A null
        // field then skips its bind and stays NULL, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The bind index is the property ordinal plus one: Id (ordinal 0) binds at 1, and
            // teamId (ordinal 8) binds at 9 further down.
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(5, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(6, longitude);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(7, updated);
        }
 
        String imageFilename = entity.getImageFilename();
        if (imageFilename != null) {
            stmt.bindString(8, imageFilename);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(9, teamId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row window that starts at offset. A NULL column
        // yields null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public void readEntity(Cursor cursor, EHSymbol entity, int offset) {
        // Fills an existing instance in place, reading column offset + ordinal for each field. For
        // example, with offset 3, TYPE comes from cursor column 4 and TEAM_ID from column 11.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLatitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setLongitude(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setUpdated(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setImageFilename(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTeamId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    @Override
    public EHSymbol readEntity(Cursor cursor, int offset) {
        // Uses the same mapping as the in-place version, but builds a new EHSymbol through its
        // all-fields constructor, whose argument order must follow the column order.
        EHSymbol entity = new EHSymbol(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // latitude
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // longitude
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updated
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageFilename
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // teamId
        );
        return entity;
    }
     
    @Override
    public Long getKey(EHSymbol entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated, not only
        // inserted or deleted.
        return true;
    }
    
    @Override
    public Long updateKeyAfterInsert(EHSymbol entity, long rowId) {
        // Writes the SQLite row id back into the entity, so an entity inserted with a null id can
        // afterwards be updated or deleted by its key.
        entity.setId(rowId);
        return rowId;
    }
}
