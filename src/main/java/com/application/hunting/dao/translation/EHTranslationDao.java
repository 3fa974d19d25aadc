/*
 * Maps EHTranslation entities to rows of a three-column text table with no primary key.
 * createTable and dropTable manage the schema, bindValues writes an entity's fields into an insert
 * or update statement, and the two readEntity overloads rebuild entities from a cursor starting at
 * a column offset. The column order (0 language, 1 code, 2 value) is shared by Properties, the
 * CREATE statement, the bind indexes and the cursor reads, so changing it in one place means
 * changing it in all four.
 */
package com.application.hunting.dao.translation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EHTRANSLATION".
*/
public class EHTranslationDao extends AbstractDao<EHTranslation, Void> {

    public static final String TABLENAME = "EHTRANSLATION";

    /**
     * Properties of entity EHTranslation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Language = new Property(0, String.class, "language", false, "LANGUAGE");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }


    public EHTranslationDao(DaoConfig config) {
        super(config);
    }
    
    public EHTranslationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'EHTRANSLATION'
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHTRANSLATION' (" + //
                "'LANGUAGE' TEXT," + // 0: language
                "'CODE' TEXT," + // 1: code
                "'VALUE' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHTRANSLATION'");
    }

    @Override
    public void bindValues(SQLiteStatement stmt, EHTranslation entity) {
        // Statements are reused, so clearing comes first: a null field skips its bind and must
        // leave that parameter NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String language = entity.getLanguage();
        if (language != null) {
            // Statement parameters are 1-based, so language binds to index 1 while it is read from
            // cursor column offset+0.
            stmt.bindString(1, language);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so no key is read from the cursor and every call returns null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EHTranslation readEntity(Cursor cursor, int offset) {
        EHTranslation entity = new EHTranslation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // language
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EHTranslation entity, int offset) {
        // Fills an existing entity in place using the same offsets and null handling as the
        // constructing overload above.
        entity.setLanguage(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EHTranslation entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public Void updateKeyAfterInsert(EHTranslation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
