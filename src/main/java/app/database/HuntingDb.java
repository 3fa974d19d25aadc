/*
 * Static access layer over one greenDAO SQLite database. A shared helper, created on first use,
 * backs every call, and each method opens a fresh session over it, either readable or writable,
 * then runs a single query or write. Lookups filter by id, team, user or time, and return the
 * unique row, the first row of a list, or null when nothing matches. The update methods pull child
 * objects out of parent entities and hand parents and children to a sync task that runs in one
 * transaction. The assign and propagate helpers copy a parent's key onto its children.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHAnimalDao;
import com.application.hunting.dao.EHArea;
import com.application.hunting.dao.EHAreaPosition;
import com.application.hunting.dao.EHArrow;
import com.application.hunting.dao.EHArrowPosition;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHBorderDao;
import com.application.hunting.dao.EHBorderPosition;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHChatMessageDao;
import com.application.hunting.dao.EHCircle;
import com.application.hunting.dao.EHCirclePosition;
import com.application.hunting.dao.EHCountry;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHDogPositionDao;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.dao.EHSyledorConversationItemDao;
import com.application.hunting.dao.EHSyledorConversationParticipant;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHFeedUserDao;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHGameAreaDao;
import com.application.hunting.dao.EHGameCamera;
import com.application.hunting.dao.EHGameCameraPosition;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dao.EHGuestCodeJoined;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntTypeDao;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDao;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHHuntingReportItemDao;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHHuntingYear;
import com.application.hunting.dao.EHLabel;
import com.application.hunting.dao.EHLabelPosition;
import com.application.hunting.dao.EHLine;
import com.application.hunting.dao.EHLinePosition;
import com.application.hunting.dao.EHRectangle;
import com.application.hunting.dao.EHRectangleNePosition;
import com.application.hunting.dao.EHRectangleSwPosition;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHStandDao;
import com.application.hunting.dao.EHStandPosition;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.dao.EHTrackerDao;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserAddress;
import com.application.hunting.dao.EHUserDao;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.dao.EHUserPositionDao;
import com.application.hunting.dao.EHUserRole;
import com.application.hunting.events.map.MapIdSupplier;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import events.DatabaseErrorEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public abstract class HuntingDb {
    /**
     * Shared by every method here and created by getHelper on first use. It is volatile so a
     * helper assigned on one thread is visible to others. Because the field is public, a helper
     * assigned from outside is returned as-is.
     */
    public static volatile DaoMaster.DevOpenHelper helper;

    /**
     * Synchronized so two threads that both see null cannot build two helpers. The helper opens
     * the database named easyhunt-db with the application context; a null cursor factory means the
     * default one.
     */
    public static synchronized DaoMaster.DevOpenHelper getHelper() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(EasyhuntApp.appContext, "easyhunt-db", null);
        }

        return helper;
    }

    // ------------------------------------------------------------

    public static EHHuntType findHuntType(String id) {
        // greenDAO's unique() returns null when no row matches and throws when more than one row
        // does.
        return openSession().getEHHuntTypeDao()
                .queryBuilder()
                .where(EHHuntTypeDao.Properties.Id.eq(id))
                .unique();
    }

    public static EHHuntingReport findHuntingReport(Long id) {
        return openSession().getEHHuntingReportDao()
                .queryBuilder()
                .where(EHHuntingReportDao.Properties.Id.eq(id))
                .unique();
    }

    public static EHHuntingReportItem findHuntingReportItem(Long id) {
        return openSession().getEHHuntingReportItemDao()
                .queryBuilder()
                .where(EHHuntingReportItemDao.Properties.Id.eq(id))
                .unique();
    }

    /**
     * The dog must be non-null. Its positions are sorted newest first by Updated and only the head
     * is kept, so the method returns null when the dog has no stored positions.
     */
    public static EHDogPosition findLatestDogPosition(EHDog dog) {
        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();
        EHDogPositionDao dao = session.getEHDogPositionDao();

        List<EHDogPosition> list = dao.queryBuilder()
                .where(EHDogPositionDao.Properties.DogId.eq(dog.getId()))
                .orderDesc(EHDogPositionDao.Properties.Updated)
                .list();

        return list.size() > 0 ? list.get(0) : null;
    }

    public static List<EHDogPosition> findDogPositionsSince(EHDog dog, DateTime when) {
        // Updated is compared against whole seconds, so the milliseconds are divided and
        // truncated. For example, 1700000000999 ms becomes 1700000000, and with ge a position
        // updated in that same second is still included.
        long whenSeconds = when.getMillis() / 1000;
        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();
        EHDogPositionDao dao = session.getEHDogPositionDao();

        return dao.queryBuilder()
                .where(EHDogPositionDao.Properties.DogId.eq(dog.getId()))
                .where(EHDogPositionDao.Properties.Updated.ge(whenSeconds))
                .orderDesc(EHDogPositionDao.Properties.Updated)
                .list();
    }

    public static EHUserPosition findLatestUserPosition(EHUser user) {
        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();
        EHUserPositionDao dao = session.getEHUserPositionDao();

        QueryBuilder<EHUserPosition> builder = dao.queryBuilder();
        // Only positions whose Modified column is null count. The newest of those by Updated is
        // returned, or null if there are none.
        builder.where(builder.and(
                EHUserPositionDao.Properties.Username.eq(user.getUsername()),
                EHUserPositionDao.Properties.Modified.isNull()
        ));
        builder.orderDesc(EHUserPositionDao.Properties.Updated);

        List<EHUserPosition> positions = builder.list();

        return positions.size() > 0 ? positions.get(0) : null;
    }

    /**
     * Returns the builder rather than results, so callers can list, count or refine it further.
     * Sent IS NULL matches only rows never marked. A row whose Sent is false is not matched here,
     * unlike in unsentRecentPositionsQuery.
     */
    public static QueryBuilder<EHUserPosition> unsentUserPositionsQuery(String username) {
        EHUserPositionDao dao = openSession().getEHUserPositionDao();
        QueryBuilder<EHUserPosition> builder = dao.queryBuilder();
        builder.where(builder.and(
                EHUserPositionDao.Properties.Username.eq(username),
                EHUserPositionDao.Properties.Sent.isNull(),
                EHUserPositionDao.Properties.Updated.gt(1440L)
        ));

        return builder;
    }

    /**
     * Each call builds a new DaoMaster and session, so entities loaded through separate calls are
     * separate objects and do not share a session identity scope.
     */
    public static DaoSession openSession() {
        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public static EHTracker findTrackerByDeviceId(String id) {
        EHTrackerDao dao = openSession().getEHTrackerDao();
        QueryBuilder<EHTracker> builder = dao.queryBuilder();
        builder.where(EHTrackerDao.Properties.DeviceId.eq(id));

        List<EHTracker> results = builder.list();

        // When several trackers share a device id, the first in query order is returned; no
        // ordering is set.
        return results.size() > 0 ? results.get(0) : null;
    }

    public static QueryBuilder<EHUserPosition> unsentRecentPositionsQuery(String username) {
        EHUserPositionDao dao = openSession().getEHUserPositionDao();
        QueryBuilder<EHUserPosition> builder = dao.queryBuilder();
        // Sent = false does not match rows where Sent is NULL in SQL. This query and
        // unsentUserPositionsQuery therefore select disjoint sets of rows.
        builder.where(builder.and(
                EHUserPositionDao.Properties.Username.eq(username),
                EHUserPositionDao.Properties.Sent.eq(false),
                EHUserPositionDao.Properties.Updated.gt(1440L)
        ));

        return builder;
    }

    public static EHUser findUserById(Long id) {
        EHUserDao dao = openSession().getEHUserDao();
        QueryBuilder<EHUser> builder = dao.queryBuilder();
        builder.where(EHUserDao.Properties.Id.eq(id));

        return builder.unique();
    }

    public static EHUser findUserByUsernameOrEmail(String usernameOrEmail) {
        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();
        EHUserDao dao = session.getEHUserDao();
        QueryBuilder<EHUser> builder = dao.queryBuilder();
        // The same input is tested against both columns. If one user's username equals another
        // user's email, both match, and since no order is set, which of them is returned follows
        // row order.
        builder.where(builder.or(
                EHUserDao.Properties.Username.eq(usernameOrEmail),
                EHUserDao.Properties.Email.eq(usernameOrEmail)
        ));

        List<EHUser> users = builder.list();

        return users.size() > 0 ? users.get(0) : null;
    }

    public static List<EHUserPosition> findUserPositionsAfter(long unixTimestamp, String username) {
        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();
        EHUserPositionDao dao = session.getEHUserPositionDao();

        QueryBuilder<EHUserPosition> builder = dao.queryBuilder();
        // Strictly after the timestamp, and sorted oldest first. This differs from
        // findDogPositionsSince, which includes the boundary, sorts newest first and takes a
        // DateTime rather than seconds.
        builder.where(builder.and(
                EHUserPositionDao.Properties.Username.eq(username),
                EHUserPositionDao.Properties.Updated.gt(unixTimestamp)
        ));
        builder.orderAsc(EHUserPositionDao.Properties.Updated);

        return builder.list();
    }

    public static DaoSession openWritableSession() {
        SQLiteDatabase db = getHelper().getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    // ------------------------------------------------------------

    public static void updateConversationItems(List<EHSyledorConversationItem> items, boolean clearBeforeInsert) {
        DaoSession session = openWritableSession();

        // Readers of all items are flattened into one list so the sync task can store them
        // alongside their items. Items without readers add nothing.
        ArrayList readers = new ArrayList<>();
        for (EHSyledorConversationItem item : items) {
            if (item.getReaders() != null) {
                readers.addAll(item.getReaders());
            }
        }

        // runInTx runs the whole sync as one transaction, so an exception inside the task rolls
        // back every write made by it. clearBeforeInsert is only passed through to the task.
        session.runInTx(new SyledorConversationItemSyncTask(session, clearBeforeInsert, items, readers));
    }

    // ------------------------------------------------------------

    public static void updateConversations(List<EHSyledorConversation> conversations, boolean clearBeforeInsert) {
        DaoSession session = openWritableSession();

        // Participants from every conversation are gathered in one list. A conversation whose raw
        // participant list is null contributes none.
        ArrayList<EHSyledorConversationParticipant> participants = new ArrayList<>();
        for (EHSyledorConversation conversation : conversations) {
            if (conversation.getRawParticipants() != null) {
                participants.addAll(conversation.getRawParticipants());
            }
        }

        // Conversations and participants are written by one task in a single transaction.
        session.runInTx(new SyledorConversationSyncTask(session, clearBeforeInsert, conversations, participants));
    }

    // ------------------------------------------------------------

    public static void updateGuestCodes(List<EHGuestCode> guestCodes, boolean clearBeforeInsert) {
        DaoSession session = openWritableSession();

        // Joined entries of all guest codes are flattened into one list for the sync task; codes
        // with a null raw list contribute none.
        ArrayList<EHGuestCodeJoined> codesJoined = new ArrayList<>();
        for (EHGuestCode code : guestCodes) {
            if (code.getRawJoined() != null) {
                codesJoined.addAll(code.getRawJoined());
            }
        }

        session.runInTx(new GuestCodeSyncTask(session, clearBeforeInsert, guestCodes, codesJoined));
    }

    // ------------------------------------------------------------

    public static void updateHuntingReports(List<EHHuntingReport> reports, JsonArray jsonList) {
        DaoSession session = openWritableSession();

        // Each child list is gathered only from reports whose raw field is non-null. The list
        // actually added is the one returned by the matching getter.
        ArrayList<EHHuntingReportMember> members = new ArrayList<>();
        for (EHHuntingReport report : reports) {
            if (report.getRawHunters() != null) {
                members.addAll(report.getHunters());
            }
        }

        ArrayList<EHHuntingReportDog> dogs = new ArrayList<>();
        for (EHHuntingReport report : reports) {
            if (report.getRawDogs() != null) {
                dogs.addAll(report.getDogs());
            }
        }

        ArrayList<EHHuntingReportItem> items = new ArrayList<>();
        for (EHHuntingReport report : reports) {
            if (report.getRawItems() != null) {
                items.addAll(report.getShootingObservations());
            }
        }

        // the n-th JSON object carries the "huntIntended" animals of the n-th report
        if (jsonList != null) {
            // Pairs reports and JSON objects by index, so jsonList must hold at least as many
            // elements as reports. Each element must be an object with a huntIntended array, or
            // JsonArray.get or toString throws. Extra JSON elements are ignored.
            for (int i = 0; i < reports.size(); i++) {
                JsonObject jsonObject = jsonList.get(i).getAsJsonObject();
                // Stores the array's JSON text; codes A and B become the string ["A","B"]. This
                // runs before runInTx, so the strings are already on the report entities when the
                // task runs.
                reports.get(i).setHuntIntendedString(jsonObject.getAsJsonArray("huntIntended").toString());
            }
        }

        session.runInTx(new HuntingReportChildrenSyncTask(session, reports, members, dogs, items));
    }

    // ------------------------------------------------------------

    public static void saveStand(EHStand stand) {
        // Validation runs before the database is opened. A stand without a teamId therefore throws
        // IllegalArgumentException and nothing is written.
        validateStands(stand);

        SQLiteDatabase db = getHelper().getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();

        stand.insertCascadeWithPosition(session.getEHStandDao(), session.getEHStandPositionDao());
        // The MapIdSupplier event is posted only after the insert returns, so subscribers see the
        // stand already stored.
        EasyhuntApp.eventBus.post(new MapIdSupplier());
    }

    // ------------------------------------------------------------

    public static boolean saveUsers(List<EHUser> users) {
        // Keyed by country id, so users sharing a country yield one entry, and the last one seen
        // for an id wins.
        final HashMap<Object, EHCountry> countriesMap = new HashMap<>();
        for (EHUser user : users) {
            if (user.getRawAddress() != null) { // whenever address is present
                EHCountry country = user.getRawAddress().getRawCountry();
                if (country != null) { // yet country might not
                    countriesMap.put(country.getId(), country);
                }
            }
        }

        final Collection<EHCountry> countries = countriesMap.values();

        final ArrayList<EHUserAddress> addresses = new ArrayList<>();
        for (EHUser user : users) {
            if (user.getRawAddress() != null) {
                addresses.add(user.getRawAddress());
            }
        }

        final ArrayList<EHUserRole> roles = new ArrayList<>();
        for (EHUser user : users) {
            if (user.getRawRoles() != null) {
                roles.addAll(user.getRawRoles());
            }
        }


        SQLiteDatabase db = getHelper().getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();

        // callInTx rolls back when the callable throws. Any such exception is caught here, a
        // DatabaseErrorEvent is posted, and false is returned instead of propagating the error.
        try {
            return (Boolean) session.callInTx(new CountryAndUserSyncCallable(session, countries, addresses, roles, users));
        } catch (Exception e) {
            e.getMessage();
            EasyhuntApp.eventBus.post(new DatabaseErrorEvent());
            return false;
        }
    }

    /**
     * Reads through a readable session and updates through a separate writable one. An id with no
     * row is ignored. A null value stores NULL, which unsentUserPositionsQuery then matches again.
     */
    public static void setUserPositionSent(Long id, Boolean value) {
        EHUserPositionDao dao = openSession().getEHUserPositionDao();
        QueryBuilder<EHUserPosition> builder = dao.queryBuilder();
        builder.where(EHUserPositionDao.Properties.Id.eq(id));
        EHUserPosition userPosition = builder.unique();
        if (userPosition != null) {
            userPosition.setSent(value);
            DaoSession writableSession = openWritableSession();
            writableSession.getEHUserPositionDao().update(userPosition);
        }
    }

    // ------------------------------------------------------------

    public static void validateStands(EHStand... stands) {
        // Throws at the first stand lacking a teamId; an empty argument list passes.
        for (EHStand stand : stands) {
            if (stand.getTeamId() == null) {
                throw new IllegalArgumentException("The 'teamId' field for the EHStand cannot be null.");
            }
        }
    }

    // ------------------------------------------------------------

    public static void validateSymbols(EHSymbol... symbols) {
        // Same rule as validateStands, applied to symbols: the first one with a null teamId
        // throws, and an empty argument list passes.
        for (EHSymbol symbol : symbols) {
            if (symbol.getTeamId() == null) {
                throw new IllegalArgumentException("The 'teamId' field for the EHSymbol cannot be null.");
            }
        }
    }

    // ------------------------------------------------------------

    public static void setHuntIntended(EHHuntingReport report, ArrayList<EHAnimal> animals) {
        // Builds a one-element array holding {"huntIntended":[codes]} so updateHuntingReports
        // pairs it with the single report at index 0. Animals with codes X and Y become ["X","Y"].
        // The report's children are re-synced as well.
        JsonArray huntIntended = new JsonArray();
        for (EHAnimal animal : animals) {
            huntIntended.add(new JsonPrimitive(animal.getCode()));
        }

        JsonObject jsonHunt = new JsonObject();
        jsonHunt.add("huntIntended", huntIntended);
        JsonArray jsonReports = new JsonArray();
        jsonReports.add(jsonHunt);

        updateHuntingReports(Collections.singletonList(report), jsonReports);
    }

    // ------------------------------------------------------------

    public static void clearDatabase() {
        // entity types whose tables are kept
        List<Class<?>> waitingListClasses = Arrays.asList(
                EHLabel.class,
                EHLabelPosition.class,
                EHBorder.class,
                EHBorderPosition.class,
                EHArea.class,
                EHAreaPosition.class,
                EHGameArea.class,
                EHCircle.class,
                EHCirclePosition.class,
                EHRectangle.class,
                EHRectangleNePosition.class,
                EHRectangleSwPosition.class,
                EHLine.class,
                EHLinePosition.class,
                EHArrow.class,
                EHArrowPosition.class,
                EHStand.class,
                EHStandPosition.class,
                EHSymbol.class,
                EHChatMessage.class,
                EHGameCamera.class,
                EHGameCameraPosition.class,
                EHFeedUser.class
        );

        // This session is used only to map each kept entity class to its DAO class. getDao throws
        // for a class the session does not register.
        final DaoSession con1 = openWritableSession();

        List<Class<? extends AbstractDao>> waitingListDaoClasses = new ArrayList<>();
        for (Class<?> clazz : waitingListClasses) {
            AbstractDao dao = con1.getDao(clazz);
            waitingListDaoClasses.add(dao.getClass());
        }

        // Comparison is by DAO class because the DAO instances from this second session are
        // different objects from those of con1.
        final AbstractDaoSession con2 = openWritableSession();

        // collect every DAO the session exposes through a no-argument getter
        List<AbstractDao> daoInstances = new ArrayList<>();

        // getMethods includes inherited public methods. Any no-argument method returning an
        // AbstractDao subtype is invoked, and a getter that throws is skipped, so its table is not
        // cleared.
        Method[] methods = con2.getClass().getMethods();
        for (Method method : methods) {
            Class<?>[] parameterTypes = method.getParameterTypes();
            Class<?> returnType = method.getReturnType();

            boolean expectedParametersCount = parameterTypes.length == 0;
            boolean returnsDaoClass = AbstractDao.class.isAssignableFrom(returnType);
            if (expectedParametersCount && returnsDaoClass) {
                try {
                    daoInstances.add((AbstractDao<?, ?>) method.invoke(con2));
                } catch (Exception e) {
                    //NOP
                }
            }
        }

        // remove the daos that we're planning to hold back
        Iterator<AbstractDao> iterator = daoInstances.iterator();
        while (iterator.hasNext()) {
            AbstractDao dao = iterator.next();
            if (waitingListDaoClasses.contains(dao.getClass())) {
                iterator.remove();
            }
        }

        // Each deleteAll runs on its own. An exception partway through leaves the tables already
        // emptied empty, and the rest unchanged.
        for (AbstractDao dao : daoInstances) {
            dao.deleteAll();
        }

        // only the current feed profile survives
        long userId = AppPreferences.getFeedProfileId();
        // EHFeedUser is on the kept list, so its table survived deleteAll. Here every row whose id
        // differs from the stored feed profile id is deleted: with profile 7 and rows 3 and 7,
        // only row 3 goes.
        List<EHFeedUser> feedUserList = openSession().getEHFeedUserDao().queryBuilder()
            .where(EHFeedUserDao.Properties.Id.notEq(userId))
            .list();
        openWritableSession().getEHFeedUserDao().deleteInTx(feedUserList);
    }

    /**
     * @param id Unique message identifier
     */
    public static void deleteChatMessage(Long id) {
        DaoSession session = openWritableSession();
        EHChatMessageDao dao = session.getEHChatMessageDao();
        // A message id with no row makes this method do nothing.
        EHChatMessage deleteable = dao.queryBuilder().where(EHChatMessageDao.Properties.Id.eq(id)).unique();
        if (deleteable != null) {
            dao.delete(deleteable);
        }
    }

    public static void deleteStand(long standId) {
        // The stand is loaded through a readable session and deleted with its own deleteCascade.
        // An id with no row does nothing.
        EHStand stand = openSession().getEHStandDao().queryBuilder()
                .where(EHStandDao.Properties.Id.eq(standId))
                .unique();
        if (stand != null) {
            stand.deleteCascade();
        }
    }

    // ------------------------------------------------------------

    public static void assignConversationIds(List<EHSyledorConversation> conversations) {
        // Copies each conversation's id onto its raw participants. A conversation whose id is
        // still null passes null to them, so ids should be set before this runs.
        for (EHSyledorConversation conversation : conversations) {
            Long conversationId = conversation.getId();
            if (conversation.getRawParticipants() != null) {
                for (EHSyledorConversationParticipant participant : conversation.getRawParticipants()) {
                    participant.setSyledorConversationId(conversationId);
                }
            }
        }
    }

    // ------------------------------------------------------------

    public static void assignGuestCodeIds(List<EHGuestCode> codes) {
        // Each joined entry receives its guest code's id. Codes with a null raw list are skipped.
        for (EHGuestCode code : codes) {
            Long codeId = code.getId();
            if (code.getRawJoined() != null) {
                for (EHGuestCodeJoined joined : code.getRawJoined()) {
                    joined.setGuestCodeId(codeId);
                }
            }
        }
    }

    // ------------------------------------------------------------

    public static void assignReportIdsToDogs(List<EHHuntingReport> reports) {
        // Sets reportId on each dog of the report. The null check is on the raw dogs field, while
        // the list iterated comes from getDogs.
        for (EHHuntingReport report : reports) {
            Long reportId = report.getId();
            if (report.getRawDogs() != null) {
                for (EHHuntingReportDog dog : report.getDogs()) {
                    dog.setReportId(reportId);
                }
            }
        }
    }

    // ------------------------------------------------------------

    public static void assignReportIdsToItems(List<EHHuntingReport> reports) {
        // Sets reportId on every shooting observation of reports whose raw items field is
        // non-null.
        for (EHHuntingReport report : reports) {
            Long reportId = report.getId();
            if (report.getRawItems() != null) {
                for (EHHuntingReportItem item : report.getShootingObservations()) {
                    item.setReportId(reportId);
                }
            }
        }
    }

    // ------------------------------------------------------------

    public static void assignReportIdsToMembers(List<EHHuntingReport> reports) {
        // Sets reportId on each hunter of reports whose raw hunters field is non-null.
        for (EHHuntingReport report : reports) {
            Long reportId = report.getId();
            if (report.getRawHunters() != null) {
                for (EHHuntingReportMember member : report.getHunters()) {
                    member.setReportId(reportId);
                }
            }
        }
    }

    // ------------------------------------------------------------

    public static void propagateUsernames(List<EHUser> users) {
        // The username is the key that links an address and roles to their user, so it is copied
        // onto each.
        for (EHUser user : users) {
            String username = user.getUsername();
            EHUserAddress address = user.getRawAddress();
            if (address != null) {
                address.setUsername(username);

                // assign a countryId, as well.
                if (address.getRawCountry() != null) {
                    // An address without a raw country keeps whatever countryId it already had.
                    address.setCountryId(address.getRawCountry().getId());
                }
            }

            if (user.getRawRoles() != null) {
                for (EHUserRole role : user.getRawRoles()) {
                    role.setUsername(username);
                }
            }
        }
    }

    // ------------------------------------------------------------

    public static List<EHAnimal> findAllAnimals() {
        // No ordering is set, so rows come back in the database's order.
        return openSession().getEHAnimalDao().queryBuilder().list();
    }

    public static List<EHBorder> findBordersOfCurrentTeam() {
        // Uses the team id stored in AppPreferences, widened to long.
        return findBordersByTeam(openSession(), (long) AppPreferences.getTeamId());
    }

    /**
     * Takes the session as a parameter so a caller can reuse one. Each border gets
     * onAfterReadFromDB before return, so callers receive borders already processed by that hook.
     */
    public static List<EHBorder> findBordersByTeam(DaoSession session, Long teamId) {
        List<EHBorder> borders = session.getEHBorderDao().queryBuilder()
                .where(EHBorderDao.Properties.TeamId.eq(teamId))
                .list();

        for (EHBorder border : borders) {
            border.onAfterReadFromDB();
        }

        return borders;
    }

    public static List<EHChatMessage> findChatMessagesByTeam(DaoSession session, Long teamId) {
        // Ordered oldest first by Updated.
        return session.getEHChatMessageDao().queryBuilder()
                .where(EHChatMessageDao.Properties.TeamId.eq(teamId))
                .orderAsc(EHChatMessageDao.Properties.Updated)
                .list();
    }

    public static List<EHDog> findAllDogs() {
        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();

        return session.getEHDogDao().queryBuilder().list();
    }

    public static List<EHSyledorConversationItem> findConversationItems(Long conversationId) {
        return openSession().getEHSyledorConversationItemDao()
                .queryBuilder()
                .where(EHSyledorConversationItemDao.Properties.ConversationId.eq(conversationId))
                .list();
    }

    public static List<EHGameArea> findGameAreasOfTeam() {
        // Filters by the team id currently stored in AppPreferences.
        DaoSession session = HuntingDb.openSession();
        Long teamId = (long) AppPreferences.getTeamId();
        List<EHGameArea> dbAreas = session.getEHGameAreaDao().queryBuilder()
                .where(EHGameAreaDao.Properties.TeamId.eq(teamId))
                .list();
        return dbAreas;
    }

    public static List<EHGuestCode> findAllGuestCodes() {
        return openSession().getEHGuestCodeDao().queryBuilder().list();
    }

    public static List<EHHuntType> findAllHuntTypes() {
        return openSession().getEHHuntTypeDao().queryBuilder().list();
    }

    public static List<EHHuntingYear> findHuntingYears() {
        List<EHHuntingYear> dbYears = openSession().getEHHuntingYearDao().queryBuilder().list();

        // The query sets no order, so years come back reversed from row order. Each year's hunt
        // list is then sorted in place with HuntingReportStartDateComparator, which changes the
        // list the entity returned.
        Collections.reverse(dbYears);
        for (EHHuntingYear year : dbYears) {
            Collections.sort(year.getHuntList(), new HuntingReportStartDateComparator());
        }

        return dbYears;
    }

    public static List<EHStand> findStandsOfTeam() {
        DaoSession session = HuntingDb.openSession();
        // Filters stands by the team id currently stored in AppPreferences.
        Long teamId = (long) AppPreferences.getTeamId();
        return session.getEHStandDao().queryBuilder()
                .where(EHStandDao.Properties.TeamId.eq(teamId))
                .list();
    }

    public static List<EHUser> findAllUsers() {
        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();

        return session.getEHUserDao().queryBuilder().list();
    }

    public static List<EHUser> findUsersExcluding(String userEmail) {
        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();

        EHUserDao dao = session.getEHUserDao();
        QueryBuilder<EHUser> builder = dao.queryBuilder();
        String emailIsMatching = "EMAIL=? OR USERNAME=?";
        String usernameIsUnique = "EMAIL IS NULL AND NOT USERNAME=?";
        // All three placeholders bind the same value. A user whose email is NULL and whose
        // username differs makes the first clause NULL, since NULL compared to anything is NULL.
        // The second clause turns that into true, so such users are kept. A user matching by email
        // or by username is excluded.
        String sqlNotThisOneOrDontAddToMenu = "NOT(".concat(emailIsMatching).concat(") OR (").concat(usernameIsUnique).concat(")");
        // String.valueOf turns a null argument into the text "null", which is then bound as the
        // value.
        String value = String.valueOf(userEmail);
        builder.where(new WhereCondition.StringCondition(sqlNotThisOneOrDontAddToMenu, value, value, value));

        return builder.list();
    }

    public static EHAnimal findAnimalByCode(String code) {
        // unique() returns null when no animal has the code and throws if several do.
        return openSession().getEHAnimalDao().queryBuilder()
                .where(EHAnimalDao.Properties.Code.eq(code))
                .unique();
    }

    public static EHFeedUser findFeedUser() {
        // Returns the row for the feed profile id stored in AppPreferences, or null if none is
        // stored.
        long userId = AppPreferences.getFeedProfileId();
        return openSession().getEHFeedUserDao().queryBuilder()
            .where(EHFeedUserDao.Properties.Id.eq(userId))
            .unique();
    }

    public static EHSyledorConversationItem findConversationItemById(Long itemId) {
        return openSession().getEHSyledorConversationItemDao()
                .queryBuilder()
                .where(EHSyledorConversationItemDao.Properties.Id.eq(itemId))
                .unique();
    }
}
