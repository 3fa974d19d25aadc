/*
 * Builds the data access objects for 52 entity types of the app's local SQLite store and hands
 * them out, all bound to one open database. The constructor works in three fixed passes. First it
 * copies and prepares one configuration per DAO class from the map it receives. Then it creates
 * each DAO from its prepared configuration plus this session, and finally registers each DAO under
 * its entity class. Nothing changes after construction: the typed getters return the instances
 * built here, and entities attached to the session, such as EHArea, call back into those getters
 * to reach their own table and related tables.
 */
package com.application.hunting.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * One unit of work on the local database: holds one DAO per table, each with its own identity
 * scope cloned from the DaoMaster's configs. Entities read through a session are attached to it,
 * so their lazy relations resolve through the same DAOs.
 */
public class DaoSession extends AbstractDaoSession {
    /**
     * Per-session copies of the table configurations, one for each DAO field below and in the same
     * order. Each is kept in its own field so that the DAO built from it and the identity scope
     * prepared on it stay tied to this session. This code calls initIdentityScope only on these
     * copies, never on the configs held in the map passed to the constructor.
     */
    private final DaoConfig eHLabelDaoConfig;
    private final DaoConfig eHLabelPositionDaoConfig;
    private final DaoConfig eHImageDaoConfig;
    private final DaoConfig eHImagePositionDaoConfig;
    private final DaoConfig eHMapLayerDaoConfig;
    private final DaoConfig eHBorderDaoConfig;
    private final DaoConfig eHBorderPositionDaoConfig;
    private final DaoConfig eHAreaDaoConfig;
    private final DaoConfig eHAreaPositionDaoConfig;
    private final DaoConfig eHGameAreaDaoConfig;
    private final DaoConfig eHCircleDaoConfig;
    private final DaoConfig eHCirclePositionDaoConfig;
    private final DaoConfig eHRectangleDaoConfig;
    private final DaoConfig eHRectangleNePositionDaoConfig;
    private final DaoConfig eHRectangleSwPositionDaoConfig;
    private final DaoConfig eHLineDaoConfig;
    private final DaoConfig eHLinePositionDaoConfig;
    private final DaoConfig eHArrowDaoConfig;
    private final DaoConfig eHArrowPositionDaoConfig;
    private final DaoConfig eHStandDaoConfig;
    private final DaoConfig eHStandPositionDaoConfig;
    private final DaoConfig eHSymbolDaoConfig;
    private final DaoConfig eHUserDaoConfig;
    private final DaoConfig eHUserPositionDaoConfig;
    private final DaoConfig eHUserAddressDaoConfig;
    private final DaoConfig eHCountryDaoConfig;
    private final DaoConfig eHUserRoleDaoConfig;
    private final DaoConfig eHChatMessageDaoConfig;
    private final DaoConfig eHDogDaoConfig;
    private final DaoConfig eHDogPositionDaoConfig;
    private final DaoConfig eHTrackerDaoConfig;
    private final DaoConfig eHFeedUserDaoConfig;
    private final DaoConfig eHLastModifiedForUrlDaoConfig;
    private final DaoConfig eHCalendarEventDaoConfig;
    private final DaoConfig eHCalendarInvitationDaoConfig;
    private final DaoConfig eHGuestCodeDaoConfig;
    private final DaoConfig eHGuestCodeJoinedDaoConfig;
    private final DaoConfig eHSyledorConversationDaoConfig;
    private final DaoConfig eHSyledorConversationParticipantDaoConfig;
    private final DaoConfig eHSyledorConversationItemDaoConfig;
    private final DaoConfig eHSyledorConversationItemReaderDaoConfig;
    private final DaoConfig eHHuntingYearDaoConfig;
    private final DaoConfig eHHuntingReportDaoConfig;
    private final DaoConfig eHHuntingReportMemberDaoConfig;
    private final DaoConfig eHHuntingReportDogDaoConfig;
    private final DaoConfig eHHuntingReportItemDaoConfig;
    private final DaoConfig eHAnimalDaoConfig;
    private final DaoConfig eHHuntTypeDaoConfig;
    private final DaoConfig eHMapVelvoDexDaoConfig;
    private final DaoConfig eHMapVelvoDexItemDaoConfig;
    private final DaoConfig eHGameCameraDaoConfig;
    private final DaoConfig eHGameCameraPositionDaoConfig;

    /**
     * The DAOs are final and assigned exactly once in the constructor, so each getter returns the
     * same instance for the whole life of the session. Entities attached to this session keep
     * these instances instead of building their own: EHArea stores the result of getEHAreaDao in
     * myDao and asks for getEHAreaPositionDao when it loads positions.
     */
    private final EHLabelDao eHLabelDao;
    private final EHLabelPositionDao eHLabelPositionDao;
    private final EHImageDao eHImageDao;
    private final EHImagePositionDao eHImagePositionDao;
    private final EHMapLayerDao eHMapLayerDao;
    private final EHBorderDao eHBorderDao;
    private final EHBorderPositionDao eHBorderPositionDao;
    private final EHAreaDao eHAreaDao;
    private final EHAreaPositionDao eHAreaPositionDao;
    private final EHGameAreaDao eHGameAreaDao;
    private final EHCircleDao eHCircleDao;
    private final EHCirclePositionDao eHCirclePositionDao;
    private final EHRectangleDao eHRectangleDao;
    private final EHRectangleNePositionDao eHRectangleNePositionDao;
    private final EHRectangleSwPositionDao eHRectangleSwPositionDao;
    private final EHLineDao eHLineDao;
    private final EHLinePositionDao eHLinePositionDao;
    private final EHArrowDao eHArrowDao;
    private final EHArrowPositionDao eHArrowPositionDao;
    private final EHStandDao eHStandDao;
    private final EHStandPositionDao eHStandPositionDao;
    private final EHSymbolDao eHSymbolDao;
    private final EHUserDao eHUserDao;
    private final EHUserPositionDao eHUserPositionDao;
    private final EHUserAddressDao eHUserAddressDao;
    private final EHCountryDao eHCountryDao;
    private final EHUserRoleDao eHUserRoleDao;
    private final EHChatMessageDao eHChatMessageDao;
    private final EHDogDao eHDogDao;
    private final EHDogPositionDao eHDogPositionDao;
    private final EHTrackerDao eHTrackerDao;
    private final EHFeedUserDao eHFeedUserDao;
    private final EHLastModifiedForUrlDao eHLastModifiedForUrlDao;
    private final EHCalendarEventDao eHCalendarEventDao;
    private final EHCalendarInvitationDao eHCalendarInvitationDao;
    private final EHGuestCodeDao eHGuestCodeDao;
    private final EHGuestCodeJoinedDao eHGuestCodeJoinedDao;
    private final EHSyledorConversationDao eHSyledorConversationDao;
    private final EHSyledorConversationParticipantDao eHSyledorConversationParticipantDao;
    private final EHSyledorConversationItemDao eHSyledorConversationItemDao;
    private final EHSyledorConversationItemReaderDao eHSyledorConversationItemReaderDao;
    private final EHHuntingYearDao eHHuntingYearDao;
    private final EHHuntingReportDao eHHuntingReportDao;
    private final EHHuntingReportMemberDao eHHuntingReportMemberDao;
    private final EHHuntingReportDogDao eHHuntingReportDogDao;
    private final EHHuntingReportItemDao eHHuntingReportItemDao;
    private final EHAnimalDao eHAnimalDao;
    private final EHHuntTypeDao eHHuntTypeDao;
    private final EHMapVelvoDexDao eHMapVelvoDexDao;
    private final EHMapVelvoDexItemDao eHMapVelvoDexItemDao;
    private final EHGameCameraDao eHGameCameraDao;
    private final EHGameCameraPositionDao eHGameCameraPositionDao;

    /**
     * daoConfigMap must hold a config for every DAO class registered by DaoMaster. Each config is
     * cloned, so sessions never share an identity scope.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Java requires the superclass constructor to run first. AbstractDaoSession keeps the
        // database, so session-level calls such as runInTx and the generic insert, update and
        // delete work against the same database the DAOs were configured for.
        super(db);

        // Each two-line block looks up the shared config by DAO class and clones it. If a key is
        // missing from daoConfigMap, get returns null, clone throws NullPointerException and no
        // session is built. Adding a table therefore takes five matching edits: an entry in the
        // map, a config field, a block like this, a constructor call and a registration.
        eHLabelDaoConfig = daoConfigMap.get(EHLabelDao.class).clone();
        // initIdentityScope runs on the copy, so the scope it creates belongs to this session
        // alone. With IdentityScopeType.Session, loading the EHArea with id 7 twice through this
        // session returns the same object both times. With IdentityScopeType.None, each load
        // builds a fresh object.
        eHLabelDaoConfig.initIdentityScope(type);

        // Same pattern as above. The single type argument is applied alike to each table, so one
        // session never mixes scoped and unscoped DAOs; a caller wanting a different scope type
        // needs a separate session.
        eHLabelPositionDaoConfig = daoConfigMap.get(EHLabelPositionDao.class).clone();
        eHLabelPositionDaoConfig.initIdentityScope(type);

        eHImageDaoConfig = daoConfigMap.get(EHImageDao.class).clone();
        eHImageDaoConfig.initIdentityScope(type);

        eHImagePositionDaoConfig = daoConfigMap.get(EHImagePositionDao.class).clone();
        eHImagePositionDaoConfig.initIdentityScope(type);

        eHMapLayerDaoConfig = daoConfigMap.get(EHMapLayerDao.class).clone();
        eHMapLayerDaoConfig.initIdentityScope(type);

        eHBorderDaoConfig = daoConfigMap.get(EHBorderDao.class).clone();
        eHBorderDaoConfig.initIdentityScope(type);

        eHBorderPositionDaoConfig = daoConfigMap.get(EHBorderPositionDao.class).clone();
        eHBorderPositionDaoConfig.initIdentityScope(type);

        // Config for the EHArea table. Under a session scope the same EHArea object can be handed
        // out again, and the positions list that getPositions cached on it comes back with it, so
        // later reads of that list skip the query.
        eHAreaDaoConfig = daoConfigMap.get(EHAreaDao.class).clone();
        eHAreaDaoConfig.initIdentityScope(type);

        // Config for the EHAreaPosition table. Its DAO serves EHArea.getPositions through
        // _queryEHArea_Positions, which is given the area's id, and also serves the cascading
        // delete and insert on EHArea.
        eHAreaPositionDaoConfig = daoConfigMap.get(EHAreaPositionDao.class).clone();
        eHAreaPositionDaoConfig.initIdentityScope(type);

        eHGameAreaDaoConfig = daoConfigMap.get(EHGameAreaDao.class).clone();
        eHGameAreaDaoConfig.initIdentityScope(type);

        eHCircleDaoConfig = daoConfigMap.get(EHCircleDao.class).clone();
        eHCircleDaoConfig.initIdentityScope(type);

        eHCirclePositionDaoConfig = daoConfigMap.get(EHCirclePositionDao.class).clone();
        eHCirclePositionDaoConfig.initIdentityScope(type);

        eHRectangleDaoConfig = daoConfigMap.get(EHRectangleDao.class).clone();
        eHRectangleDaoConfig.initIdentityScope(type);

        eHRectangleNePositionDaoConfig = daoConfigMap.get(EHRectangleNePositionDao.class).clone();
        eHRectangleNePositionDaoConfig.initIdentityScope(type);

        eHRectangleSwPositionDaoConfig = daoConfigMap.get(EHRectangleSwPositionDao.class).clone();
        eHRectangleSwPositionDaoConfig.initIdentityScope(type);

        eHLineDaoConfig = daoConfigMap.get(EHLineDao.class).clone();
        eHLineDaoConfig.initIdentityScope(type);

        eHLinePositionDaoConfig = daoConfigMap.get(EHLinePositionDao.class).clone();
        eHLinePositionDaoConfig.initIdentityScope(type);

        eHArrowDaoConfig = daoConfigMap.get(EHArrowDao.class).clone();
        eHArrowDaoConfig.initIdentityScope(type);

        eHArrowPositionDaoConfig = daoConfigMap.get(EHArrowPositionDao.class).clone();
        eHArrowPositionDaoConfig.initIdentityScope(type);

        eHStandDaoConfig = daoConfigMap.get(EHStandDao.class).clone();
        eHStandDaoConfig.initIdentityScope(type);

        eHStandPositionDaoConfig = daoConfigMap.get(EHStandPositionDao.class).clone();
        eHStandPositionDaoConfig.initIdentityScope(type);

        eHSymbolDaoConfig = daoConfigMap.get(EHSymbolDao.class).clone();
        eHSymbolDaoConfig.initIdentityScope(type);

        eHUserDaoConfig = daoConfigMap.get(EHUserDao.class).clone();
        eHUserDaoConfig.initIdentityScope(type);

        eHUserPositionDaoConfig = daoConfigMap.get(EHUserPositionDao.class).clone();
        eHUserPositionDaoConfig.initIdentityScope(type);

        eHUserAddressDaoConfig = daoConfigMap.get(EHUserAddressDao.class).clone();
        eHUserAddressDaoConfig.initIdentityScope(type);

        eHCountryDaoConfig = daoConfigMap.get(EHCountryDao.class).clone();
        eHCountryDaoConfig.initIdentityScope(type);

        eHUserRoleDaoConfig = daoConfigMap.get(EHUserRoleDao.class).clone();
        eHUserRoleDaoConfig.initIdentityScope(type);

        eHChatMessageDaoConfig = daoConfigMap.get(EHChatMessageDao.class).clone();
        eHChatMessageDaoConfig.initIdentityScope(type);

        eHDogDaoConfig = daoConfigMap.get(EHDogDao.class).clone();
        eHDogDaoConfig.initIdentityScope(type);

        eHDogPositionDaoConfig = daoConfigMap.get(EHDogPositionDao.class).clone();
        eHDogPositionDaoConfig.initIdentityScope(type);

        eHTrackerDaoConfig = daoConfigMap.get(EHTrackerDao.class).clone();
        eHTrackerDaoConfig.initIdentityScope(type);

        eHFeedUserDaoConfig = daoConfigMap.get(EHFeedUserDao.class).clone();
        eHFeedUserDaoConfig.initIdentityScope(type);

        eHLastModifiedForUrlDaoConfig = daoConfigMap.get(EHLastModifiedForUrlDao.class).clone();
        eHLastModifiedForUrlDaoConfig.initIdentityScope(type);

        eHCalendarEventDaoConfig = daoConfigMap.get(EHCalendarEventDao.class).clone();
        eHCalendarEventDaoConfig.initIdentityScope(type);

        eHCalendarInvitationDaoConfig = daoConfigMap.get(EHCalendarInvitationDao.class).clone();
        eHCalendarInvitationDaoConfig.initIdentityScope(type);

        eHGuestCodeDaoConfig = daoConfigMap.get(EHGuestCodeDao.class).clone();
        eHGuestCodeDaoConfig.initIdentityScope(type);

        eHGuestCodeJoinedDaoConfig = daoConfigMap.get(EHGuestCodeJoinedDao.class).clone();
        eHGuestCodeJoinedDaoConfig.initIdentityScope(type);

        eHSyledorConversationDaoConfig = daoConfigMap.get(EHSyledorConversationDao.class).clone();
        eHSyledorConversationDaoConfig.initIdentityScope(type);

        eHSyledorConversationParticipantDaoConfig = daoConfigMap.get(EHSyledorConversationParticipantDao.class).clone();
        eHSyledorConversationParticipantDaoConfig.initIdentityScope(type);

        eHSyledorConversationItemDaoConfig = daoConfigMap.get(EHSyledorConversationItemDao.class).clone();
        eHSyledorConversationItemDaoConfig.initIdentityScope(type);

        eHSyledorConversationItemReaderDaoConfig = daoConfigMap.get(EHSyledorConversationItemReaderDao.class).clone();
        eHSyledorConversationItemReaderDaoConfig.initIdentityScope(type);

        eHHuntingYearDaoConfig = daoConfigMap.get(EHHuntingYearDao.class).clone();
        eHHuntingYearDaoConfig.initIdentityScope(type);

        eHHuntingReportDaoConfig = daoConfigMap.get(EHHuntingReportDao.class).clone();
        eHHuntingReportDaoConfig.initIdentityScope(type);

        eHHuntingReportMemberDaoConfig = daoConfigMap.get(EHHuntingReportMemberDao.class).clone();
        eHHuntingReportMemberDaoConfig.initIdentityScope(type);

        eHHuntingReportDogDaoConfig = daoConfigMap.get(EHHuntingReportDogDao.class).clone();
        eHHuntingReportDogDaoConfig.initIdentityScope(type);

        eHHuntingReportItemDaoConfig = daoConfigMap.get(EHHuntingReportItemDao.class).clone();
        eHHuntingReportItemDaoConfig.initIdentityScope(type);

        // Config for the EHAnimal table. The EHAnimal class has no session field and no lazy
        // relations, so rows from this DAO are plain values whether or not a scope is set up here.
        eHAnimalDaoConfig = daoConfigMap.get(EHAnimalDao.class).clone();
        eHAnimalDaoConfig.initIdentityScope(type);

        eHHuntTypeDaoConfig = daoConfigMap.get(EHHuntTypeDao.class).clone();
        eHHuntTypeDaoConfig.initIdentityScope(type);

        eHMapVelvoDexDaoConfig = daoConfigMap.get(EHMapVelvoDexDao.class).clone();
        eHMapVelvoDexDaoConfig.initIdentityScope(type);

        eHMapVelvoDexItemDaoConfig = daoConfigMap.get(EHMapVelvoDexItemDao.class).clone();
        eHMapVelvoDexItemDaoConfig.initIdentityScope(type);

        eHGameCameraDaoConfig = daoConfigMap.get(EHGameCameraDao.class).clone();
        eHGameCameraDaoConfig.initIdentityScope(type);

        eHGameCameraPositionDaoConfig = daoConfigMap.get(EHGameCameraPositionDao.class).clone();
        // This block is the last of the first pass. Every config field is set once this line has
        // run, which the next pass relies on because each DAO constructor is handed its config.
        eHGameCameraPositionDaoConfig.initIdentityScope(type);

        // Second pass, which starts only after every config is cloned and scoped. Each DAO
        // receives its prepared config and this session. Passing the session is how entities such
        // as EHArea later receive it in __setDaoSession, which they need for delete, getPositions
        // and deleteCascade. If a DAO were built before its config was prepared, it would not get
        // this session's identity scope.
        eHLabelDao = new EHLabelDao(eHLabelDaoConfig, this);
        eHLabelPositionDao = new EHLabelPositionDao(eHLabelPositionDaoConfig, this);
        eHImageDao = new EHImageDao(eHImageDaoConfig, this);
        eHImagePositionDao = new EHImagePositionDao(eHImagePositionDaoConfig, this);
        eHMapLayerDao = new EHMapLayerDao(eHMapLayerDaoConfig, this);
        eHBorderDao = new EHBorderDao(eHBorderDaoConfig, this);
        eHBorderPositionDao = new EHBorderPositionDao(eHBorderPositionDaoConfig, this);
        // Built from the EHArea config prepared above. EHArea.delete reaches this instance through
        // the myDao that __setDaoSession fills from getEHAreaDao, and insertCascade reaches it
        // through the session it is passed.
        eHAreaDao = new EHAreaDao(eHAreaDaoConfig, this);
        // Serves EHArea.getPositions. When an EHArea's positions list is null and the entity is
        // attached, the list is loaded through this DAO with the area's id and then cached on the
        // entity under a lock on that entity.
        eHAreaPositionDao = new EHAreaPositionDao(eHAreaPositionDaoConfig, this);
        eHGameAreaDao = new EHGameAreaDao(eHGameAreaDaoConfig, this);
        eHCircleDao = new EHCircleDao(eHCircleDaoConfig, this);
        eHCirclePositionDao = new EHCirclePositionDao(eHCirclePositionDaoConfig, this);
        eHRectangleDao = new EHRectangleDao(eHRectangleDaoConfig, this);
        eHRectangleNePositionDao = new EHRectangleNePositionDao(eHRectangleNePositionDaoConfig, this);
        eHRectangleSwPositionDao = new EHRectangleSwPositionDao(eHRectangleSwPositionDaoConfig, this);
        eHLineDao = new EHLineDao(eHLineDaoConfig, this);
        eHLinePositionDao = new EHLinePositionDao(eHLinePositionDaoConfig, this);
        eHArrowDao = new EHArrowDao(eHArrowDaoConfig, this);
        eHArrowPositionDao = new EHArrowPositionDao(eHArrowPositionDaoConfig, this);
        eHStandDao = new EHStandDao(eHStandDaoConfig, this);
        eHStandPositionDao = new EHStandPositionDao(eHStandPositionDaoConfig, this);
        eHSymbolDao = new EHSymbolDao(eHSymbolDaoConfig, this);
        eHUserDao = new EHUserDao(eHUserDaoConfig, this);
        eHUserPositionDao = new EHUserPositionDao(eHUserPositionDaoConfig, this);
        eHUserAddressDao = new EHUserAddressDao(eHUserAddressDaoConfig, this);
        eHCountryDao = new EHCountryDao(eHCountryDaoConfig, this);
        eHUserRoleDao = new EHUserRoleDao(eHUserRoleDaoConfig, this);
        eHChatMessageDao = new EHChatMessageDao(eHChatMessageDaoConfig, this);
        eHDogDao = new EHDogDao(eHDogDaoConfig, this);
        eHDogPositionDao = new EHDogPositionDao(eHDogPositionDaoConfig, this);
        eHTrackerDao = new EHTrackerDao(eHTrackerDaoConfig, this);
        eHFeedUserDao = new EHFeedUserDao(eHFeedUserDaoConfig, this);
        eHLastModifiedForUrlDao = new EHLastModifiedForUrlDao(eHLastModifiedForUrlDaoConfig, this);
        eHCalendarEventDao = new EHCalendarEventDao(eHCalendarEventDaoConfig, this);
        eHCalendarInvitationDao = new EHCalendarInvitationDao(eHCalendarInvitationDaoConfig, this);
        eHGuestCodeDao = new EHGuestCodeDao(eHGuestCodeDaoConfig, this);
        eHGuestCodeJoinedDao = new EHGuestCodeJoinedDao(eHGuestCodeJoinedDaoConfig, this);
        eHSyledorConversationDao = new EHSyledorConversationDao(eHSyledorConversationDaoConfig, this);
        eHSyledorConversationParticipantDao = new EHSyledorConversationParticipantDao(eHSyledorConversationParticipantDaoConfig, this);
        eHSyledorConversationItemDao = new EHSyledorConversationItemDao(eHSyledorConversationItemDaoConfig, this);
        eHSyledorConversationItemReaderDao = new EHSyledorConversationItemReaderDao(eHSyledorConversationItemReaderDaoConfig, this);
        eHHuntingYearDao = new EHHuntingYearDao(eHHuntingYearDaoConfig, this);
        eHHuntingReportDao = new EHHuntingReportDao(eHHuntingReportDaoConfig, this);
        eHHuntingReportMemberDao = new EHHuntingReportMemberDao(eHHuntingReportMemberDaoConfig, this);
        eHHuntingReportDogDao = new EHHuntingReportDogDao(eHHuntingReportDogDaoConfig, this);
        eHHuntingReportItemDao = new EHHuntingReportItemDao(eHHuntingReportItemDaoConfig, this);
        // The EHAnimal DAO is created like the others even though its entity never holds a
        // session. It is reached only through getEHAnimalDao or through the generic session calls
        // enabled by its registration below.
        eHAnimalDao = new EHAnimalDao(eHAnimalDaoConfig, this);
        eHHuntTypeDao = new EHHuntTypeDao(eHHuntTypeDaoConfig, this);
        eHMapVelvoDexDao = new EHMapVelvoDexDao(eHMapVelvoDexDaoConfig, this);
        eHMapVelvoDexItemDao = new EHMapVelvoDexItemDao(eHMapVelvoDexItemDaoConfig, this);
        eHGameCameraDao = new EHGameCameraDao(eHGameCameraDaoConfig, this);
        // Last DAO of the second pass. Every DAO field is now set, so the registrations below
        // never pass a null DAO.
        eHGameCameraPositionDao = new EHGameCameraPositionDao(eHGameCameraPositionDaoConfig, this);

        // Third pass: each DAO is registered under its entity class in the base session. That
        // mapping lets the generic AbstractDaoSession methods, such as insert, update, delete and
        // load, pick the DAO from an entity's class, and lets getDao(Class) return it. An entity
        // type left out here would still work through its typed getter but would fail in those
        // generic calls, because the base session has no DAO for its class.
        registerDao(EHLabel.class, eHLabelDao);
        registerDao(EHLabelPosition.class, eHLabelPositionDao);
        registerDao(EHImage.class, eHImageDao);
        registerDao(EHImagePosition.class, eHImagePositionDao);
        registerDao(EHMapLayer.class, eHMapLayerDao);
        registerDao(EHBorder.class, eHBorderDao);
        registerDao(EHBorderPosition.class, eHBorderPositionDao);
        // EHArea maps to eHAreaDao here. A generic session delete of an EHArea therefore removes
        // only the EHArea row through that DAO, unlike EHArea.deleteCascade, which first removes
        // the rows returned by getPositions.
        registerDao(EHArea.class, eHAreaDao);
        // EHAreaPosition rows written by EHArea.insertCascade go through getEHAreaPositionDao
        // directly. This registration only matters when positions are saved through the generic
        // session methods.
        registerDao(EHAreaPosition.class, eHAreaPositionDao);
        registerDao(EHGameArea.class, eHGameAreaDao);
        registerDao(EHCircle.class, eHCircleDao);
        registerDao(EHCirclePosition.class, eHCirclePositionDao);
        registerDao(EHRectangle.class, eHRectangleDao);
        registerDao(EHRectangleNePosition.class, eHRectangleNePositionDao);
        registerDao(EHRectangleSwPosition.class, eHRectangleSwPositionDao);
        registerDao(EHLine.class, eHLineDao);
        registerDao(EHLinePosition.class, eHLinePositionDao);
        registerDao(EHArrow.class, eHArrowDao);
        registerDao(EHArrowPosition.class, eHArrowPositionDao);
        registerDao(EHStand.class, eHStandDao);
        registerDao(EHStandPosition.class, eHStandPositionDao);
        registerDao(EHSymbol.class, eHSymbolDao);
        registerDao(EHUser.class, eHUserDao);
        registerDao(EHUserPosition.class, eHUserPositionDao);
        registerDao(EHUserAddress.class, eHUserAddressDao);
        registerDao(EHCountry.class, eHCountryDao);
        registerDao(EHUserRole.class, eHUserRoleDao);
        registerDao(EHChatMessage.class, eHChatMessageDao);
        registerDao(EHDog.class, eHDogDao);
        registerDao(EHDogPosition.class, eHDogPositionDao);
        registerDao(EHTracker.class, eHTrackerDao);
        registerDao(EHFeedUser.class, eHFeedUserDao);
        registerDao(EHLastModifiedForUrl.class, eHLastModifiedForUrlDao);
        registerDao(EHCalendarEvent.class, eHCalendarEventDao);
        registerDao(EHCalendarInvitation.class, eHCalendarInvitationDao);
        registerDao(EHGuestCode.class, eHGuestCodeDao);
        registerDao(EHGuestCodeJoined.class, eHGuestCodeJoinedDao);
        registerDao(EHSyledorConversation.class, eHSyledorConversationDao);
        registerDao(EHSyledorConversationParticipant.class, eHSyledorConversationParticipantDao);
        registerDao(EHSyledorConversationItem.class, eHSyledorConversationItemDao);
        registerDao(EHSyledorConversationItemReader.class, eHSyledorConversationItemReaderDao);
        registerDao(EHHuntingYear.class, eHHuntingYearDao);
        registerDao(EHHuntingReport.class, eHHuntingReportDao);
        registerDao(EHHuntingReportMember.class, eHHuntingReportMemberDao);
        registerDao(EHHuntingReportDog.class, eHHuntingReportDogDao);
        registerDao(EHHuntingReportItem.class, eHHuntingReportItemDao);
        // EHAnimal carries a String code rather than the Long id that EHArea uses. Generic calls
        // such as load on the session must therefore pass a key of the type this DAO was built
        // for.
        registerDao(EHAnimal.class, eHAnimalDao);
        registerDao(EHHuntType.class, eHHuntTypeDao);
        registerDao(EHMapVelvoDex.class, eHMapVelvoDexDao);
        registerDao(EHMapVelvoDexItem.class, eHMapVelvoDexItemDao);
        registerDao(EHGameCamera.class, eHGameCameraDao);
        // Last registration. Each of the 52 entity classes now maps to the DAO built for it, and
        // construction is complete.
        registerDao(EHGameCameraPosition.class, eHGameCameraPositionDao);
    }

    /**
     * Returns the DAO built in the constructor without any lookup. The cost is a field read, and
     * once the constructor has returned the result is never null, because every DAO field was
     * assigned a newly created DAO.
     */
    public EHLabelDao getEHLabelDao() {
        return eHLabelDao;
    }

    public EHLabelPositionDao getEHLabelPositionDao() {
        return eHLabelPositionDao;
    }

    public EHImageDao getEHImageDao() {
        return eHImageDao;
    }

    public EHImagePositionDao getEHImagePositionDao() {
        return eHImagePositionDao;
    }

    public EHMapLayerDao getEHMapLayerDao() {
        return eHMapLayerDao;
    }

    public EHBorderDao getEHBorderDao() {
        return eHBorderDao;
    }

    public EHBorderPositionDao getEHBorderPositionDao() {
        return eHBorderPositionDao;
    }

    /**
     * EHArea.__setDaoSession calls this getter to fill myDao, which EHArea.delete then uses. If
     * the entity was given a null session instead, myDao stays null and delete throws DaoException
     * rather than reaching this DAO.
     */
    public EHAreaDao getEHAreaDao() {
        return eHAreaDao;
    }

    /**
     * EHArea.getPositions and EHArea.deleteCascade reach the positions table here through the
     * entity's stored session. EHArea.insertCascade instead calls this getter on the session it is
     * passed, which can differ from the session the EHArea was loaded through, for example for an
     * EHArea read from JSON that was never attached.
     */
    public EHAreaPositionDao getEHAreaPositionDao() {
        return eHAreaPositionDao;
    }

    public EHGameAreaDao getEHGameAreaDao() {
        return eHGameAreaDao;
    }

    public EHCircleDao getEHCircleDao() {
        return eHCircleDao;
    }

    public EHCirclePositionDao getEHCirclePositionDao() {
        return eHCirclePositionDao;
    }

    public EHRectangleDao getEHRectangleDao() {
        return eHRectangleDao;
    }

    public EHRectangleNePositionDao getEHRectangleNePositionDao() {
        return eHRectangleNePositionDao;
    }

    public EHRectangleSwPositionDao getEHRectangleSwPositionDao() {
        return eHRectangleSwPositionDao;
    }

    /**
     * Like the other getters, this returns the DAO tied to this session's identity scope. An
     * object loaded through a DAO from another DaoSession is a separate instance even for the same
     * row.
     */
    public EHLineDao getEHLineDao() {
        return eHLineDao;
    }

    public EHLinePositionDao getEHLinePositionDao() {
        return eHLinePositionDao;
    }

    public EHArrowDao getEHArrowDao() {
        return eHArrowDao;
    }

    public EHArrowPositionDao getEHArrowPositionDao() {
        return eHArrowPositionDao;
    }

    public EHStandDao getEHStandDao() {
        return eHStandDao;
    }

    public EHStandPositionDao getEHStandPositionDao() {
        return eHStandPositionDao;
    }

    public EHSymbolDao getEHSymbolDao() {
        return eHSymbolDao;
    }

    public EHUserDao getEHUserDao() {
        return eHUserDao;
    }

    public EHUserPositionDao getEHUserPositionDao() {
        return eHUserPositionDao;
    }

    public EHUserAddressDao getEHUserAddressDao() {
        return eHUserAddressDao;
    }

    public EHCountryDao getEHCountryDao() {
        return eHCountryDao;
    }

    public EHUserRoleDao getEHUserRoleDao() {
        return eHUserRoleDao;
    }

    public EHChatMessageDao getEHChatMessageDao() {
        return eHChatMessageDao;
    }

    public EHDogDao getEHDogDao() {
        return eHDogDao;
    }

    public EHDogPositionDao getEHDogPositionDao() {
        return eHDogPositionDao;
    }

    public EHTrackerDao getEHTrackerDao() {
        return eHTrackerDao;
    }

    public EHFeedUserDao getEHFeedUserDao() {
        return eHFeedUserDao;
    }

    public EHLastModifiedForUrlDao getEHLastModifiedForUrlDao() {
        return eHLastModifiedForUrlDao;
    }

    public EHCalendarEventDao getEHCalendarEventDao() {
        return eHCalendarEventDao;
    }

    public EHCalendarInvitationDao getEHCalendarInvitationDao() {
        return eHCalendarInvitationDao;
    }

    public EHGuestCodeDao getEHGuestCodeDao() {
        return eHGuestCodeDao;
    }

    public EHGuestCodeJoinedDao getEHGuestCodeJoinedDao() {
        return eHGuestCodeJoinedDao;
    }

    public EHSyledorConversationDao getEHSyledorConversationDao() {
        return eHSyledorConversationDao;
    }

    public EHSyledorConversationParticipantDao getEHSyledorConversationParticipantDao() {
        return eHSyledorConversationParticipantDao;
    }

    public EHSyledorConversationItemDao getEHSyledorConversationItemDao() {
        return eHSyledorConversationItemDao;
    }

    public EHSyledorConversationItemReaderDao getEHSyledorConversationItemReaderDao() {
        return eHSyledorConversationItemReaderDao;
    }

    public EHHuntingYearDao getEHHuntingYearDao() {
        return eHHuntingYearDao;
    }

    public EHHuntingReportDao getEHHuntingReportDao() {
        return eHHuntingReportDao;
    }

    public EHHuntingReportMemberDao getEHHuntingReportMemberDao() {
        return eHHuntingReportMemberDao;
    }

    public EHHuntingReportDogDao getEHHuntingReportDogDao() {
        return eHHuntingReportDogDao;
    }

    public EHHuntingReportItemDao getEHHuntingReportItemDao() {
        return eHHuntingReportItemDao;
    }

    /**
     * Returns the DAO for EHAnimal. Its entities do not call back into the session, so this getter
     * is the typed way to read or write those rows.
     */
    public EHAnimalDao getEHAnimalDao() {
        return eHAnimalDao;
    }

    public EHHuntTypeDao getEHHuntTypeDao() {
        return eHHuntTypeDao;
    }

    public EHMapVelvoDexDao getEHMapVelvoDexDao() {
        return eHMapVelvoDexDao;
    }

    public EHMapVelvoDexItemDao getEHMapVelvoDexItemDao() {
        return eHMapVelvoDexItemDao;
    }

    public EHGameCameraDao getEHGameCameraDao() {
        return eHGameCameraDao;
    }

    /**
     * Last of the typed getters. A new table needs one like these as well, because the shown
     * entities reach their DAOs through these getters and not through getDao.
     */
    public EHGameCameraPositionDao getEHGameCameraPositionDao() {
        return eHGameCameraPositionDao;
    }
}
