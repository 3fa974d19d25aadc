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
 * DAO for table "EHHUNTING_REPORT_DOG": dogs of a report. ID is the dog id and is empty for
 * names typed in by hand, so the table has no key; the unique index on (REPORT_ID, NAME) makes
 * insertOrReplace replace a dog's row in the same report.
 */
public class EHHuntingReportDogDao extends AbstractDao<EHHuntingReportDog, Void> {

    public static final String TABLENAME = "EHHUNTING_REPORT_DOG";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", false, "ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property ReportId = new Property(2, Long.class, "reportId", false, "REPORT_ID");
    }

    private Query<EHHuntingReportDog> eHHuntingReport_DogsQuery;

    public EHHuntingReportDogDao(DaoConfig config) {
        super(config);
    }

    public EHHuntingReportDogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNTING_REPORT_DOG' (" +
                "'ID' INTEGER," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'REPORT_ID' INTEGER);"); // 2: reportId
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EHHUNTING_REPORT_DOG_REPORT_ID_NAME ON EHHUNTING_REPORT_DOG" +
                " (REPORT_ID,NAME);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNTING_REPORT_DOG'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntingReportDog entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(3, reportId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key.
        return null;
    }

    @Override
    public EHHuntingReportDog readEntity(Cursor cursor, int offset) {
        return new EHHuntingReportDog(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // reportId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHHuntingReportDog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReportId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Void updateKeyAfterInsert(EHHuntingReportDog entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(EHHuntingReportDog entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Rows of the "dogs" relation of EHHuntingReport: those whose REPORT_ID equals reportId. */
    public List<EHHuntingReportDog> _queryEHHuntingReport_Dogs(Long reportId) {
        synchronized (this) {
            if (eHHuntingReport_DogsQuery == null) {
                QueryBuilder<EHHuntingReportDog> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportId.eq(null));
                eHHuntingReport_DogsQuery = queryBuilder.build();
            }
        }
        Query<EHHuntingReportDog> query = eHHuntingReport_DogsQuery.forCurrentThread();
        query.setParameter(0, reportId);
        return query.list();
    }
}
