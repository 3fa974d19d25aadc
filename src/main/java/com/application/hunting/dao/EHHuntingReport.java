/*
 * Holds one hunting report row with its weather, booking and team-sharing columns, and attaches
 * three child lists (dogs, hunters, shooting and observation items) plus a hunting year through a
 * DAO session set by __setDaoSession. Each relation getter loads from the session on its first
 * call and caches the result until the matching reset method clears it; initializeSublists instead
 * installs empty lists, so a report can be filled without a database. The contains, remove and
 * count helpers all go through these getters, so removals change only the cached lists. Display
 * helpers turn the second-based dates and the JSON list of intended animal codes into text.
 */
package com.application.hunting.dao;

import com.application.hunting.R;
import com.application.hunting.utils.DateFormatUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import app.database.HuntingDb;
import app.strings.TranslationManager;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * An instance is either built empty, built from an id, or built with every column. Its relations
 * need an attached session unless initializeSublists has already filled the lists.
 */
public class EHHuntingReport {

    private Long id;
    private Long airPressure;
    private Long authorId;
    private Long created;
    /**
     * startDate and endDate hold epoch seconds, as dateToString multiplies them by 1000 before
     * formatting.
     */
    private Long endDate;
    private String huntType;
    private String lastAuthor;
    private Long startDate;
    private Integer temperature;
    private String text;
    private String title;
    private Long updated;
    private String weather;
    private String windDirection;
    private Float windSpeed;
    /**
     * A JSON array of animal code strings, parsed by huntItemList; null means no intended animals.
     */
    private String huntIntendedString;
    private Boolean showInTeamUnion;
    private Long bookingId;
    private String bookingInfo;
    private Long huntApproverId;
    private String huntApproverName;
    private String bookingObjectInfo;
    private Long bookingOwnerId;
    private String bookingOwnerName;
    private Boolean shareBookingToTeamUnion;
    private Long yearId;
    private EHHuntingYear huntingYear;
    /**
     * The yearId value that huntingYear was last loaded or set for. It is compared with yearId on
     * each getHuntingYear call, so changing yearId through setYearId triggers a reload.
     */
    private Long huntingYear__resolvedKey;

    /** Used for active entity operations. */
    private transient EHHuntingReportDao myDao;

    /**
     * A null list means "not loaded yet": the getters load it from the session, while getRaw*
     * return the null as is.
     */
    private List<EHHuntingReportDog> dogs;
    private List<EHHuntingReportMember> hunters;
    private List<EHHuntingReportItem> shootingObservations;

    public EHHuntingReport() {
    }

    public EHHuntingReport(Long id) {
        this.id = id;
    }

    /**
     * Sets every column but leaves the session, DAO, hunting year and child lists unset, so
     * relation getters still need __setDaoSession or initializeSublists before use.
     */
    public EHHuntingReport(Long id, Long airPressure, Long authorId, Long created, Long endDate, String huntType, String lastAuthor, Long startDate, Integer temperature, String text, String title, Long updated, String weather, String windDirection, Float windSpeed, String huntIntendedString, Boolean showInTeamUnion, Long bookingId, String bookingInfo, Long huntApproverId, String huntApproverName, String bookingObjectInfo, Long bookingOwnerId, String bookingOwnerName, Boolean shareBookingToTeamUnion, Long yearId) {
        this.id = id;
        this.airPressure = airPressure;
        this.authorId = authorId;
        this.created = created;
        this.endDate = endDate;
        this.huntType = huntType;
        this.lastAuthor = lastAuthor;
        this.startDate = startDate;
        this.temperature = temperature;
        this.text = text;
        this.title = title;
        this.updated = updated;
        this.weather = weather;
        this.windDirection = windDirection;
        this.windSpeed = windSpeed;
        this.huntIntendedString = huntIntendedString;
        this.showInTeamUnion = showInTeamUnion;
        this.bookingId = bookingId;
        this.bookingInfo = bookingInfo;
        this.huntApproverId = huntApproverId;
        this.huntApproverName = huntApproverName;
        this.bookingObjectInfo = bookingObjectInfo;
        this.bookingOwnerId = bookingOwnerId;
        this.bookingOwnerName = bookingOwnerName;
        this.shareBookingToTeamUnion = shareBookingToTeamUnion;
        this.yearId = yearId;
    }

    /** Attaches this entity to a DAO session, or detaches it when the session is null. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both references are kept: the relation getters use daoSession, while delete, refresh and
        // update go through myDao.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHHuntingReportDao() : null;
    }
    /**
     * Clearing the cache makes the next getDogs call query the DAO again and drop any in-memory
     * removals.
     */
    public synchronized void resetDogs() {
        this.dogs = null;
    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public Float getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Float windSpeed) {
        this.windSpeed = windSpeed;
    }
    public void setAirPressure(Long airPressure) {
        this.airPressure = airPressure;
    }

    public Long getAirPressure() {
        return airPressure;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public String getHuntType() {
        return huntType;
    }

    public void setHuntType(String huntType) {
        this.huntType = huntType;
    }

    public String getLastAuthor() {
        return lastAuthor;
    }

    public void setLastAuthor(String lastAuthor) {
        this.lastAuthor = lastAuthor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getHuntIntendedString() {
        return huntIntendedString;
    }

    public void setHuntIntendedString(String huntIntendedString) {
        this.huntIntendedString = huntIntendedString;
    }

    public Boolean getShowInTeamUnion() {
        return showInTeamUnion;
    }

    public boolean isShowInTU() {
        // A null flag counts as false, so this never throws on an unset column.
        return showInTeamUnion != null  && showInTeamUnion;
    }

    public void setShowInTeamUnion(Boolean showInTeamUnion) {
        this.showInTeamUnion = showInTeamUnion;
    }

    public Long getBookingId() {
        return bookingId;
    }

    public void setBookingId(Long bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingInfo() {
        return bookingInfo;
    }

    public void setBookingInfo(String bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public Long getHuntApproverId() {
        return huntApproverId;
    }

    public void setHuntApproverId(Long huntApproverId) {
        this.huntApproverId = huntApproverId;
    }

    public String getHuntApproverName() {
        return huntApproverName;
    }

    public void setHuntApproverName(String huntApproverName) {
        this.huntApproverName = huntApproverName;
    }

    public String getBookingObjectInfo() {
        return bookingObjectInfo;
    }

    public void setBookingObjectInfo(String bookingObjectInfo) {
        this.bookingObjectInfo = bookingObjectInfo;
    }

    public Long getBookingOwnerId() {
        return bookingOwnerId;
    }

    public void setBookingOwnerId(Long bookingOwnerId) {
        this.bookingOwnerId = bookingOwnerId;
    }

    public String getBookingOwnerName() {
        return bookingOwnerName;
    }

    public void setBookingOwnerName(String bookingOwnerName) {
        this.bookingOwnerName = bookingOwnerName;
    }

    public Boolean getShareBookingToTeamUnion() {
        return shareBookingToTeamUnion;
    }

    public boolean isShareBookingToTU() {
        return shareBookingToTeamUnion != null && shareBookingToTeamUnion;
    }

    public void setShareBookingToTeamUnion(Boolean shareBookingToTeamUnion) {
        this.shareBookingToTeamUnion = shareBookingToTeamUnion;
    }

    public Long getYearId() {
        return yearId;
    }

    public void setYearId(Long yearId) {
        this.yearId = yearId;
    }

    /** To-one relationship, resolved on first access. */
    public EHHuntingYear getHuntingYear() {
        // The cache is valid only while the resolved key equals the current yearId. A first call,
        // or a yearId changed since, forces a load and needs an attached session.
        Long __key = this.yearId;
        if (huntingYear__resolvedKey == null || !huntingYear__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, so two threads may both load. The synchronized block
            // only keeps the entity and its key from being written apart.
            EHHuntingYear huntingYearNew = daoSession.getEHHuntingYearDao().load(__key);
            synchronized (this) {
                huntingYear = huntingYearNew;
            	huntingYear__resolvedKey = __key;
            }
        }
        return huntingYear;
    }

    public void setHuntingYear(EHHuntingYear huntingYear) {
        synchronized (this) {
            this.huntingYear = huntingYear;
            // The link column is taken from the year's getYear value, and the resolved key is set
            // to match, so the next getHuntingYear returns this object without touching the DAO.
            // Passing null clears both.
            yearId = huntingYear == null ? null : huntingYear.getYear();
            huntingYear__resolvedKey = yearId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHHuntingReportDog> getDogs() {
        if (dogs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHHuntingReportDogDao targetDao = daoSession.getEHHuntingReportDogDao();
            // The query is keyed by this report's id.
            List<EHHuntingReportDog> dogsNew = targetDao._queryEHHuntingReport_Dogs(id);
            synchronized (this) {
                // Checked again under the lock so that a list another thread installed first is
                // kept, and callers holding it keep seeing the same list.
                if(dogs == null) {
                    dogs = dogsNew;
                }
            }
        }
        return dogs;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHHuntingReportMember> getHunters() {
        if (hunters == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHHuntingReportMemberDao targetDao = daoSession.getEHHuntingReportMemberDao();
            // Loads the member rows linked to this report's id; the list is cached until
            // resetHunters.
            List<EHHuntingReportMember> huntersNew = targetDao._queryEHHuntingReport_Hunters(id);
            synchronized (this) {
                if(hunters == null) {
                    hunters = huntersNew;
                }
            }
        }
        return hunters;
    }

    /**
     * Forces the next getHunters call to query again, discarding any members removed in memory by
     * removeMemberById or removeMemberByName.
     */
    public synchronized void resetHunters() {
        hunters = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHHuntingReportItem> getShootingObservations() {
        if (shootingObservations == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHHuntingReportItemDao targetDao = daoSession.getEHHuntingReportItemDao();
            // Loads the item rows linked to this report's id; both item counters and
            // removeReportItemByCreationId read this cached list.
            List<EHHuntingReportItem> shootingObservationsNew = targetDao._queryEHHuntingReport_ShootingObservations(id);
            synchronized (this) {
                if(shootingObservations == null) {
                    shootingObservations = shootingObservationsNew;
                }
            }
        }
        return shootingObservations;
    }

    /**
     * Forces the next getShootingObservations call to reload, discarding any in-memory removals.
     */
    public synchronized void resetShootingObservations() {
        shootingObservations = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails when __setDaoSession was never called or was passed null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Returns the sublists as currently held, without loading them from the DAO.
     */
    public List<EHHuntingReportDog> getRawDogs(){
        // May return null when getDogs has not run and initializeSublists was not called. Unlike
        // getDogs, it never needs a session.
        return this.dogs;
    }
    public List<EHHuntingReportMember> getRawHunters(){
        return this.hunters;
    }
    public List<EHHuntingReportItem> getRawItems() {return this.shootingObservations;}

    private transient DaoSession daoSession;

    /**
     * Replaces any cached lists with empty ones. From then on the relation getters return these
     * lists and never query, even with no session.
     */
    public void initializeSublists() {
        this.hunters = new ArrayList<>();
        this.dogs = new ArrayList<>();
        this.shootingObservations = new ArrayList<>();
    }

    /**
     * Each array element must be a JSON string primitive holding an animal code, and the parsed
     * root must be an array, or the cast fails. The result keeps array order and whatever
     * HuntingDb.findAnimalByCode returns for each code.
     */
    public ArrayList<EHAnimal> huntItemList() {
        ArrayList<EHAnimal> animals = new ArrayList<>();
        if (huntIntendedString != null) {
            JsonParser parser = new JsonParser();
            JsonArray array = (JsonArray) parser.parse(huntIntendedString);
            for (JsonElement element : array)  {
                animals.add(HuntingDb.findAnimalByCode(element.getAsJsonPrimitive().getAsString()));
            }
        }
        return animals;
    }

    public String getDatesRangeString() {
        // A null start gives "". A null end repeats the start, so start 1500000000 with no end
        // prints the same formatted date on both sides of " - ".
        return startDate == null ? "" :
                endDate != null ?
                        dateToString(startDate) + " - "
                                + dateToString(endDate) :
                        dateToString(startDate) + " - "
                                + dateToString(startDate);
    }

    // Dates are stored in seconds
    private String dateToString(Long time) {
        // Seconds to milliseconds: 1500000000 becomes 1500000000000. The text is then formatted in
        // the system time zone, not the zone stored with the DateTime.
        DateTime date = new DateTime(time * 1000);
        return DateFormatUtils.printDateTime(date, DateFormatUtils.dateFormat
                .withZone(DateFormatUtils.getSystemTimeZone()));
    }

    public String huntItemsString() {
        ArrayList<EHAnimal> list = huntItemList();
        ArrayList<String> data = new ArrayList<>();
        for (EHAnimal animal : list) {
            data.add(animal.getName());
        }
        // A list's toString wraps the names in brackets, as "[A, B]". Cutting the first and last
        // character leaves "A, B".
        String output = data.toString();
        // With no intended animals the text falls back to the translated "not selected" resource
        // instead of an empty string.
        output = data.size() != 0 ? output.substring(1, output.length() - 1) :
                TranslationManager.getInstance().translateResource(R.string.text_not_selected);
        return output;
    }

    public Boolean isContainMember(String fullName) {
        // Calling getHunters loads the members on first use, so this throws when the report is
        // detached and the list was never loaded.
        List<EHHuntingReportMember> items = getHunters();
        if (items != null && fullName != null) {
            for (EHHuntingReportMember item: items) {
                // Exact, case-sensitive match on the full name; members without a name never
                // match.
                if (item.getFullName() != null && item.getFullName().equals(fullName))
                    return true;
            }
        }
        return false;
    }

    public Boolean isContainMember(Long userId) {
        List<EHHuntingReportMember> items = getHunters();
        if (items != null && userId != null) {
            for (EHHuntingReportMember item : items) {
                // Matches on the member entity's own id. A null userId returns false before the
                // loop.
                if (item.getId() != null && item.getId().equals(userId))
                    return true;
            }
        }
        return false;
    }

    public Boolean isContainDog(Long id) {
        List<EHHuntingReportDog> items = getDogs();
        if (items != null) {
            for (EHHuntingReportDog item : items) {
                // The argument goes to equals, so a null id just matches nothing.
                if (item.getId() != null && item.getId() .equals(id))
                    return true;
            }
        }
        return false;
    }

    public Boolean isContainDog(String name) {
        List<EHHuntingReportDog> items = getDogs();
        if (items != null && name != null) {
            for (EHHuntingReportDog item : items) {
                if (item.getName() != null && item.getName() .equals(name))
                    return true;
            }
        }
        return false;
    }

    public Boolean removeMemberById(Long id) {
        List<EHHuntingReportMember> items = getHunters();
        if (items != null && id != null) {
            for(EHHuntingReportMember item: items) {
                // Returning right after the removal ends the loop before the changed list is
                // iterated again. Only the first match is removed.
                if (item.getId() != null && item.getId().equals(id)) {
                    getHunters().remove(item);
                    return true;
                }
            }
        }
        return false;
    }

    public Boolean removeMemberByName(String name) {
        List<EHHuntingReportMember> items = getHunters();
        if (items != null && name != null) {
            for(EHHuntingReportMember item: items) {
                // Only the first member whose full name matches is removed. The change lives in
                // the cached list until resetHunters.
                if (item.getFullName() != null && item.getFullName().equals(name)) {
                    getHunters().remove(item);
                    return true;
                }
            }
        }
        return false;
    }

    public Boolean removeDogById(Long id) {
        List<EHHuntingReportDog> items = getDogs();
        if (items != null && id != null) {
            for(EHHuntingReportDog item: items) {
                // Only the first dog with this id is removed from the cached list; duplicates
                // stay.
                if (item.getId() != null && item.getId().equals(id)) {
                    getDogs().remove(item);
                    return true;
                }
            }
        }
        return false;
    }

    public Boolean removeDogByName(String name) {
        List<EHHuntingReportDog> items = getDogs();
        if (items != null && name != null) {
            for(EHHuntingReportDog item: items) {
                // Exact, case-sensitive name match; the first match is removed and the method
                // returns at once.
                if (item.getName() != null && item.getName().equals(name)) {
                    getDogs().remove(item);
                    return true;
                }
            }
        }
        return false;
    }

    public Boolean removeReportItemByCreationId(Long creationId) {
        List<EHHuntingReportItem> items = getShootingObservations();
        if (items != null && creationId != null) {
            for(EHHuntingReportItem item: items) {
                // Items are matched by getCreatingId, not by their row id, so items that have no
                // row id yet can still be removed.
                if (item.getCreatingId() != null && item.getCreatingId().equals(creationId)) {
                    getShootingObservations().remove(item);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "id: " + id + " | title: " + title
                + " | showInTeamUnion: " + showInTeamUnion;
    }

    public List<EHHuntingReportDog> getDogsWithoutId() {
        List<EHHuntingReportDog> dogs = getDogs();
        ArrayList<EHHuntingReportDog> items = new ArrayList<>();
        // Unlike getMembersWithoutId, a report with a null id returns an empty list here even when
        // dogs are cached.
        if (dogs != null && id != null) {
            for (EHHuntingReportDog dog : dogs) {
                // A null id or an id of 0 both count as "without id". intValue compares only the
                // low 32 bits of the Long.
                if (dog.getId() == null || dog.getId().intValue() == 0) items.add(dog);
            }
        }
        return items;
    }

    public List<EHHuntingReportMember> getMembersWithoutId() {
        List<EHHuntingReportMember> hunters = getHunters();
        ArrayList<EHHuntingReportMember> items = new ArrayList<>();
        if (hunters != null) {
            for (EHHuntingReportMember hunter : hunters) {
                // A null or 0 id marks a member as unsaved. Saved members are skipped.
                if (hunter.getId() == null || hunter.getId().intValue() == 0) items.add(hunter);
            }
        }
        return items;
    }

    /**
     * A count of 0 is taken as one animal. Example: OBSERVATION items with counts 3 and 0 give 3 +
     * 1 = 4.
     */
    public int getObservedItemsCount() {
        int count = 0;
        List<EHHuntingReportItem> items = getShootingObservations();
        if (items != null) {
            // Only the type "OBSERVATION" is counted, compared case-sensitively. Every other type
            // goes to getShootedItemsCount.
            for (EHHuntingReportItem i : items)
                if (i.getType().equals("OBSERVATION"))
                    count+= i.getNum() != 0 ? i.getNum() : 1;
        }
        return count;
    }

    /**
     * Counts every item whose type is not "OBSERVATION", again treating a count of 0 as one.
     * Together with getObservedItemsCount it covers each item exactly once.
     */
    public int getShootedItemsCount() {
        int count = 0;
        List<EHHuntingReportItem> items = getShootingObservations();
        if (items != null) {
            // Reading the field directly works because the getShootingObservations call above has
            // just set it when it was null.
            for (EHHuntingReportItem i : shootingObservations)
                if (!i.getType().equals("OBSERVATION"))
                    count+= i.getNum() != 0 ? i.getNum() : 1;
        }
        return count;
    }

    /**
     * True only when both the animal table and the hunt type table hold at least one row. Each
     * count opens its own session.
     */
    public static boolean areAnimalsAndHuntTypesFetched() {
        return !(HuntingDb.openSession().getEHAnimalDao().count() == 0 ||
                HuntingDb.openSession().getEHHuntTypeDao().count() == 0);
    }
}
