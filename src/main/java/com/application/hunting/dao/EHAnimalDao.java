/*
 * greenDAO DAO mapping EHAnimal entities to the table EHANIMAL. The table has a text primary key
 * CODE and nullable NAME and ICON columns. Column order 0 to 2 is shared by Properties, the CREATE
 * statement, bindValues (as 1-based parameters) and both readEntity methods (as offsets), so a
 * change to one must be mirrored in all. The key is the code string itself, never the SQLite
 * rowId.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "EHANIMAL".
*/
public class EHAnimalDao extends AbstractDao<EHAnimal, String> {

    public static final String TABLENAME = "EHANIMAL";

    /**
     * Properties of entity EHAnimal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, and true marks the primary key.
         */
        public final static Property Code = new Property(0, String.class, "code", true, "CODE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
    }


    public EHAnimalDao(DaoConfig config) {
        super(config);
    }
    
    public EHAnimalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false and the table already present, execSQL throws SQLException.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL(
                "CREATE TABLE " + constraint +
                "'EHANIMAL' (" +
                        "'CODE' TEXT PRIMARY KEY NOT NULL ," + // 0: code
                        "'NAME' TEXT," + // 1: name
                        "'ICON' TEXT);" // 2: icon
        );
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHANIMAL'");
    }

    @Override
    public void bindValues(SQLiteStatement stmt, EHAnimal entity) {
        // Clearing first means a null field on this entity leaves its parameter NULL. Without it,
        // the value from an earlier binding of the same statement would remain.
        stmt.clearBindings();
 
        String code = entity.getCode();
        if (code != null) {
            // SQLite parameters are 1-based, so column 0 binds to parameter 1, name to 2 and icon
            // to 3. A null code binds nothing, and the NOT NULL primary key then rejects the row.
            stmt.bindString(1, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; with offset 3, the key is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EHAnimal readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal; with offset 3, code comes from column 3,
        // name from 4 and icon from 5. SQL NULL becomes Java null.
        EHAnimal entity = new EHAnimal(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // icon
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHAnimal entity, int offset) {
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(EHAnimal entity, long rowId) {
        // The key is the entity's code, so insertion never changes it and rowId is ignored.
        return entity.getCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EHAnimal entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
