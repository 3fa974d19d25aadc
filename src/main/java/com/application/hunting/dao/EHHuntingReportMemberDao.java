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
 * DAO for table "EHHUNTING_REPORT_MEMBER": hunters of a report. ID is the user id and is empty
 * for names typed in by hand, so the table has no key; the unique index on
 * (REPORT_ID, FULL_NAME) makes insertOrReplace replace a hunter's row in the same report.
 */
public class EHHuntingReportMemberDao extends AbstractDao<EHHuntingReportMember, Void> {

    public static final String TABLENAME = "EHHUNTING_REPORT_MEMBER";

    /**
     * Ordinals follow the column order in createTable; bind indexes in bindValues are the
     * ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", false, "ID");
        public static final Property FullName = new Property(1, String.class, "fullName", false, "FULL_NAME");
        public static final Property ReportId = new Property(2, Long.class, "reportId", false, "REPORT_ID");
    }

    private Query<EHHuntingReportMember> eHHuntingReport_HuntersQuery;

    public EHHuntingReportMemberDao(DaoConfig config) {
        super(config);
    }

    public EHHuntingReportMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EHHUNTING_REPORT_MEMBER' (" +
                "'ID' INTEGER," + // 0: id
                "'FULL_NAME' TEXT," + // 1: fullName
                "'REPORT_ID' INTEGER);"); // 2: reportId
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EHHUNTING_REPORT_MEMBER_REPORT_ID_FULL_NAME ON EHHUNTING_REPORT_MEMBER" +
                " (REPORT_ID,FULL_NAME);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHHUNTING_REPORT_MEMBER'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EHHuntingReportMember entity) {
        // Null fields stay unbound, so the previous entity's bindings are cleared first.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(2, fullName);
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
    public EHHuntingReportMember readEntity(Cursor cursor, int offset) {
        return new EHHuntingReportMember(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fullName
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // reportId
        );
    }

    @Override
    public void readEntity(Cursor cursor, EHHuntingReportMember entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReportId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Void updateKeyAfterInsert(EHHuntingReportMember entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(EHHuntingReportMember entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Rows of the "hunters" relation of EHHuntingReport: those whose REPORT_ID equals reportId. */
    public List<EHHuntingReportMember> _queryEHHuntingReport_Hunters(Long reportId) {
        synchronized (this) {
            if (eHHuntingReport_HuntersQuery == null) {
                QueryBuilder<EHHuntingReportMember> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportId.eq(null));
                eHHuntingReport_HuntersQuery = queryBuilder.build();
            }
        }
        Query<EHHuntingReportMember> query = eHHuntingReport_HuntersQuery.forCurrentThread();
        query.setParameter(0, reportId);
        return query.list();
    }
}
