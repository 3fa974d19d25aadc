/*
 * greenDAO entry point for the local SQLite schema at version 1. createAllTables and dropAllTables
 * call each entity DAO's createTable or dropTable in one fixed order. The constructor registers
 * the same DAO classes, so the base class holds one config per DAO in daoConfigMap, and newSession
 * hands that map to a DaoSession. OpenHelper creates every table when the database file is first
 * created. DevOpenHelper drops and recreates them all on any version change.
 */
package com.application.hunting.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The same constant goes to AbstractDaoMaster and to SQLiteOpenHelper. Raising it makes
     * SQLiteOpenHelper call onUpgrade on existing databases, which in DevOpenHelper deletes every
     * table's rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true each statement gets IF NOT EXISTS and existing tables are skipped.
        // With false, as OpenHelper.onCreate passes, an existing table makes execSQL throw
        // SQLException. A new entity DAO has to be listed here, in dropAllTables and in the
        // constructor, or its table or config is missing.
        EHLabelDao.createTable(db, ifNotExists);
        EHLabelPositionDao.createTable(db, ifNotExists);
        EHImageDao.createTable(db, ifNotExists);
        EHImagePositionDao.createTable(db, ifNotExists);
        EHMapLayerDao.createTable(db, ifNotExists);
        EHBorderDao.createTable(db, ifNotExists);
        EHBorderPositionDao.createTable(db, ifNotExists);
        EHAreaDao.createTable(db, ifNotExists);
        EHAreaPositionDao.createTable(db, ifNotExists);
        EHGameAreaDao.createTable(db, ifNotExists);
        EHCircleDao.createTable(db, ifNotExists);
        EHCirclePositionDao.createTable(db, ifNotExists);
        EHRectangleDao.createTable(db, ifNotExists);
        EHRectangleNePositionDao.createTable(db, ifNotExists);
        EHRectangleSwPositionDao.createTable(db, ifNotExists);
        EHLineDao.createTable(db, ifNotExists);
        EHLinePositionDao.createTable(db, ifNotExists);
        EHArrowDao.createTable(db, ifNotExists);
        EHArrowPositionDao.createTable(db, ifNotExists);
        EHStandDao.createTable(db, ifNotExists);
        EHStandPositionDao.createTable(db, ifNotExists);
        EHSymbolDao.createTable(db, ifNotExists);
        EHUserDao.createTable(db, ifNotExists);
        EHUserPositionDao.createTable(db, ifNotExists);
        EHUserAddressDao.createTable(db, ifNotExists);
        EHCountryDao.createTable(db, ifNotExists);
        EHUserRoleDao.createTable(db, ifNotExists);
        EHChatMessageDao.createTable(db, ifNotExists);
        EHDogDao.createTable(db, ifNotExists);
        EHDogPositionDao.createTable(db, ifNotExists);
        EHTrackerDao.createTable(db, ifNotExists);
        EHFeedUserDao.createTable(db, ifNotExists);
        EHLastModifiedForUrlDao.createTable(db, ifNotExists);
        EHCalendarEventDao.createTable(db, ifNotExists);
        EHCalendarInvitationDao.createTable(db, ifNotExists);
        EHGuestCodeDao.createTable(db, ifNotExists);
        EHGuestCodeJoinedDao.createTable(db, ifNotExists);
        EHSyledorConversationDao.createTable(db, ifNotExists);
        EHSyledorConversationParticipantDao.createTable(db, ifNotExists);
        EHSyledorConversationItemDao.createTable(db, ifNotExists);
        EHSyledorConversationItemReaderDao.createTable(db, ifNotExists);
        EHHuntingYearDao.createTable(db, ifNotExists);
        EHHuntingReportDao.createTable(db, ifNotExists);
        EHHuntingReportMemberDao.createTable(db, ifNotExists);
        EHHuntingReportDogDao.createTable(db, ifNotExists);
        EHHuntingReportItemDao.createTable(db, ifNotExists);
        EHAnimalDao.createTable(db, ifNotExists);
        EHHuntTypeDao.createTable(db, ifNotExists);
        EHMapVelvoDexDao.createTable(db, ifNotExists);
        EHMapVelvoDexItemDao.createTable(db, ifNotExists);
        EHGameCameraDao.createTable(db, ifNotExists);
        // Called from OpenHelper.onCreate, these statements run inside the transaction
        // SQLiteOpenHelper opens, so a failure rolls all of them back. A direct caller gets no
        // such wrapping, and tables made before a failure remain.
        EHGameCameraPositionDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false it throws.
        // Dropping a table also discards all its rows.
        EHLabelDao.dropTable(db, ifExists);
        EHLabelPositionDao.dropTable(db, ifExists);
        EHImageDao.dropTable(db, ifExists);
        EHImagePositionDao.dropTable(db, ifExists);
        EHMapLayerDao.dropTable(db, ifExists);
        EHBorderDao.dropTable(db, ifExists);
        EHBorderPositionDao.dropTable(db, ifExists);
        EHAreaDao.dropTable(db, ifExists);
        EHAreaPositionDao.dropTable(db, ifExists);
        EHGameAreaDao.dropTable(db, ifExists);
        EHCircleDao.dropTable(db, ifExists);
        EHCirclePositionDao.dropTable(db, ifExists);
        EHRectangleDao.dropTable(db, ifExists);
        EHRectangleNePositionDao.dropTable(db, ifExists);
        EHRectangleSwPositionDao.dropTable(db, ifExists);
        EHLineDao.dropTable(db, ifExists);
        EHLinePositionDao.dropTable(db, ifExists);
        EHArrowDao.dropTable(db, ifExists);
        EHArrowPositionDao.dropTable(db, ifExists);
        EHStandDao.dropTable(db, ifExists);
        EHStandPositionDao.dropTable(db, ifExists);
        EHSymbolDao.dropTable(db, ifExists);
        EHUserDao.dropTable(db, ifExists);
        EHUserPositionDao.dropTable(db, ifExists);
        EHUserAddressDao.dropTable(db, ifExists);
        EHCountryDao.dropTable(db, ifExists);
        EHUserRoleDao.dropTable(db, ifExists);
        EHChatMessageDao.dropTable(db, ifExists);
        EHDogDao.dropTable(db, ifExists);
        EHDogPositionDao.dropTable(db, ifExists);
        EHTrackerDao.dropTable(db, ifExists);
        EHFeedUserDao.dropTable(db, ifExists);
        EHLastModifiedForUrlDao.dropTable(db, ifExists);
        EHCalendarEventDao.dropTable(db, ifExists);
        EHCalendarInvitationDao.dropTable(db, ifExists);
        EHGuestCodeDao.dropTable(db, ifExists);
        EHGuestCodeJoinedDao.dropTable(db, ifExists);
        EHSyledorConversationDao.dropTable(db, ifExists);
        EHSyledorConversationParticipantDao.dropTable(db, ifExists);
        EHSyledorConversationItemDao.dropTable(db, ifExists);
        EHSyledorConversationItemReaderDao.dropTable(db, ifExists);
        EHHuntingYearDao.dropTable(db, ifExists);
        EHHuntingReportDao.dropTable(db, ifExists);
        EHHuntingReportMemberDao.dropTable(db, ifExists);
        EHHuntingReportDogDao.dropTable(db, ifExists);
        EHHuntingReportItemDao.dropTable(db, ifExists);
        EHAnimalDao.dropTable(db, ifExists);
        EHHuntTypeDao.dropTable(db, ifExists);
        EHMapVelvoDexDao.dropTable(db, ifExists);
        EHMapVelvoDexItemDao.dropTable(db, ifExists);
        EHGameCameraDao.dropTable(db, ifExists);
        EHGameCameraPositionDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // The base class keeps db and the version. Each registerDaoClass call adds a DaoConfig for
        // that DAO to daoConfigMap. A DAO left out here has no config, so sessions built from this
        // master cannot provide it.
        super(db, SCHEMA_VERSION);
        registerDaoClass(EHLabelDao.class);
        registerDaoClass(EHLabelPositionDao.class);
        registerDaoClass(EHImageDao.class);
        registerDaoClass(EHImagePositionDao.class);
        registerDaoClass(EHMapLayerDao.class);
        registerDaoClass(EHBorderDao.class);
        registerDaoClass(EHBorderPositionDao.class);
        registerDaoClass(EHAreaDao.class);
        registerDaoClass(EHAreaPositionDao.class);
        registerDaoClass(EHGameAreaDao.class);
        registerDaoClass(EHCircleDao.class);
        registerDaoClass(EHCirclePositionDao.class);
        registerDaoClass(EHRectangleDao.class);
        registerDaoClass(EHRectangleNePositionDao.class);
        registerDaoClass(EHRectangleSwPositionDao.class);
        registerDaoClass(EHLineDao.class);
        registerDaoClass(EHLinePositionDao.class);
        registerDaoClass(EHArrowDao.class);
        registerDaoClass(EHArrowPositionDao.class);
        registerDaoClass(EHStandDao.class);
        registerDaoClass(EHStandPositionDao.class);
        registerDaoClass(EHSymbolDao.class);
        registerDaoClass(EHUserDao.class);
        registerDaoClass(EHUserPositionDao.class);
        registerDaoClass(EHUserAddressDao.class);
        registerDaoClass(EHCountryDao.class);
        registerDaoClass(EHUserRoleDao.class);
        registerDaoClass(EHChatMessageDao.class);
        registerDaoClass(EHDogDao.class);
        registerDaoClass(EHDogPositionDao.class);
        registerDaoClass(EHTrackerDao.class);
        registerDaoClass(EHFeedUserDao.class);
        registerDaoClass(EHLastModifiedForUrlDao.class);
        registerDaoClass(EHCalendarEventDao.class);
        registerDaoClass(EHCalendarInvitationDao.class);
        registerDaoClass(EHGuestCodeDao.class);
        registerDaoClass(EHGuestCodeJoinedDao.class);
        registerDaoClass(EHSyledorConversationDao.class);
        registerDaoClass(EHSyledorConversationParticipantDao.class);
        registerDaoClass(EHSyledorConversationItemDao.class);
        registerDaoClass(EHSyledorConversationItemReaderDao.class);
        registerDaoClass(EHHuntingYearDao.class);
        registerDaoClass(EHHuntingReportDao.class);
        registerDaoClass(EHHuntingReportMemberDao.class);
        registerDaoClass(EHHuntingReportDogDao.class);
        registerDaoClass(EHHuntingReportItemDao.class);
        registerDaoClass(EHAnimalDao.class);
        registerDaoClass(EHHuntTypeDao.class);
        registerDaoClass(EHMapVelvoDexDao.class);
        registerDaoClass(EHMapVelvoDexItemDao.class);
        registerDaoClass(EHGameCameraDao.class);
        registerDaoClass(EHGameCameraPositionDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses the Session identity scope. Within one session, loading the same key twice returns
        // the same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the scope; for example, IdentityScopeType.None turns that per-session
        // caching off.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #dropAllTables(SQLiteDatabase, boolean) } in {@link #onUpgrade(SQLiteDatabase, int, int) }, dropping all tables. 
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // name and factory go straight to SQLiteOpenHelper, and the version is always
            // SCHEMA_VERSION.
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change, for example 1 to 2, drops every table with IF EXISTS and then
            // rebuilds empty ones through onCreate. Everything stored locally before the upgrade
            // is gone afterwards.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * onUpgrade is abstract in SQLiteOpenHelper and not defined here, so each concrete subclass
     * must supply it, as DevOpenHelper does.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // onCreate runs only for a newly created database where no tables exist yet, so IF NOT
            // EXISTS is not requested.
            createAllTables(db, false);
        }
    }
    
}
