/*
 * Holds one calendar event row as a greenDAO entity. Its fields mirror the table columns, and the
 * attached DaoSession lets delete, update and refresh go through EHCalendarEventDao. The session
 * also lets getInvitations lazily query the related EHCalendarInvitation rows by this event's id.
 * The session must first be set through __setDaoSession, which the DAO's attachEntity does; until
 * then those calls throw DaoException. Time fields hold seconds since the epoch: the DateTime
 * setters convert through DateFormatUtils.toUnixSeconds, and the AsLocal getters turn stored
 * seconds into milliseconds at local midnight of the same calendar day.
 */
package com.application.hunting.dao;

import android.text.TextUtils;

import com.application.hunting.utils.DateFormatUtils;

import de.greenrobot.dao.AbstractDao;

import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Entity mapped to table "EHCALENDAR_EVENT".
 */
public class EHCalendarEvent {

    /**
     * Primary key; null on a new entity until the DAO's updateKeyAfterInsert copies the SQLite row
     * id into it.
     */
    private Long id;
    private String title;
    private String misc;
    /**
     * Seconds, not milliseconds, like the other time fields: serverSecondsToLocalMilliseconds and
     * dateToString multiply by 1000 before building a DateTime.
     */
    private Long start;
    private Long end;
    private Long osaDate;
    private Long rem2Date;
    private Long created;
    private Long updated;
    private Long creatorId;
    private String creatorUsername;
    private String smsMessage;
    private Integer countYes;
    private Integer countNo;
    private Integer countMayBe;
    private Integer countNoAnswer;
    /**
     * Persisted as 0 or 1 in the CAN_ANSWER column; null stays NULL.
     */
    private Boolean canAnswer;

    /** Used for active entity operations. */
    private transient EHCalendarEventDao myDao;

    /**
     * Null means not yet loaded: getInvitations queries on the next access and resetInvitations
     * returns it to this state.
     */
    private List<EHCalendarInvitation> invitations;

    public EHCalendarEvent() {
    }

    public EHCalendarEvent(Long id) {
        this.id = id;
    }

    /**
     * Argument order is the table's column order, so EHCalendarEventDao.readEntity can pass cursor
     * columns 0 to 16 straight through.
     */
    public EHCalendarEvent(Long id, String title, String misc, Long start, Long end, Long osaDate, Long rem2Date, Long created, Long updated, Long creatorId, String creatorUsername, String smsMessage, Integer countYes, Integer countNo, Integer countMayBe, Integer countNoAnswer, Boolean canAnswer) {
        this.id = id;
        this.title = title;
        this.misc = misc;
        this.start = start;
        this.end = end;
        this.osaDate = osaDate;
        this.rem2Date = rem2Date;
        this.created = created;
        this.updated = updated;
        this.creatorId = creatorId;
        this.creatorUsername = creatorUsername;
        this.smsMessage = smsMessage;
        this.countYes = countYes;
        this.countNo = countNo;
        this.countMayBe = countMayBe;
        this.countNoAnswer = countNoAnswer;
        this.canAnswer = canAnswer;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The session is kept for the invitation query. A null session also clears myDao, so
        // delete, update and refresh then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHCalendarEventDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMisc() {
        return misc;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    public Long getOsaDate() {
        return osaDate;
    }

    public void setOsaDate(Long osaDate) {
        this.osaDate = osaDate;
    }

    public Long getRem2Date() {
        return rem2Date;
    }

    public void setRem2Date(Long rem2Date) {
        this.rem2Date = rem2Date;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorUsername() {
        return creatorUsername;
    }

    public void setCreatorUsername(String creatorUsername) {
        this.creatorUsername = creatorUsername;
    }

    public String getSmsMessage() {
        return smsMessage;
    }

    public void setSmsMessage(String smsMessage) {
        this.smsMessage = smsMessage;
    }

    public Integer getCountYes() {
        return countYes;
    }

    public void setCountYes(Integer countYes) {
        this.countYes = countYes;
    }

    public Integer getCountNo() {
        return countNo;
    }

    public void setCountNo(Integer countNo) {
        this.countNo = countNo;
    }

    public Integer getCountMayBe() {
        return countMayBe;
    }

    public void setCountMayBe(Integer countMayBe) {
        this.countMayBe = countMayBe;
    }

    public Integer getCountNoAnswer() {
        return countNoAnswer;
    }

    public void setCountNoAnswer(Integer countNoAnswer) {
        this.countNoAnswer = countNoAnswer;
    }

    public Boolean getCanAnswer() {
        return canAnswer;
    }

    public void setCanAnswer(Boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHCalendarInvitation> getInvitations() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // stored and later ones are dropped, so every caller sees one list.
        if (invitations == null) {
            if (daoSession == null) {
                throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
            }
            List<EHCalendarInvitation> invitationsNew = daoSession.getEHCalendarInvitationDao()._queryEHCalendarEvent_Invitations(id);
            synchronized (this) {
                if (invitations == null) {
                    invitations = invitationsNew;
                }
            }
        }
        return invitations;
    }

    /** Replaces the held invitations; nothing is written to the database. */
    public synchronized void setInvitations(List<EHCalendarInvitation> invitations) {
        this.invitations = invitations;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetInvitations() {
        invitations = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here

    private transient DaoSession daoSession;

    /**
     * Not a table column: bindValues and readEntity never touch it, so it lives only in memory. It
     * starts as null and is printed by toString.
     */
    private Boolean modified = null;

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
    }

    /**
     * Linear scan that returns the first invitation whose user id equals userId, or null. Loading
     * the list can throw when the entity is detached and the list is not cached.
     */
    public EHCalendarInvitation getInvitationByUserId(Long userId) {
        if (getInvitations() != null) {
            for (EHCalendarInvitation invitation : getInvitations()) {
                if (invitation.getUserId().equals(userId)) {
                    return invitation;
                }
            }
        }
        return null;
    }

    /**
     * Parses the answer string of the first invitation matching userId through
     * InvitationAnswer.fromString; returns null when no invitation matches.
     */
    public EHCalendarInvitation.InvitationAnswer getAnswerByUserId(Long userId) {
        for (EHCalendarInvitation invitation : getInvitations()) {
            if (invitation.getUserId().equals(userId)) {
                EHCalendarInvitation.InvitationAnswer answer = EHCalendarInvitation.InvitationAnswer.fromString(invitation.getAnswer());
                return answer;
            }
        }
        return null;
    }


    /**
     * Matches on the invitation's own id, not the user id, and returns the first hit or null.
     */
    public EHCalendarInvitation getInvitationById(Long id) {
        for (EHCalendarInvitation invitation : getInvitations()) {
            if (invitation.getId().equals(id)) {
                return invitation;
            }
        }

        return null;
    }


    /**
     * Removes invitations whose typeSending is null or empty from the cached list through its
     * iterator. The list object itself changes, but no invitation row is deleted in the database.
     */
    public void removeInvitationsWithoutTypeSending() {
        if (getInvitations() != null) {
            Iterator<EHCalendarInvitation> iterator = getInvitations().iterator();
            while (iterator.hasNext()) {
                EHCalendarInvitation invitation = iterator.next();
                if (TextUtils.isEmpty(invitation.getTypeSending())) {
                    iterator.remove();
                }
            }
        }

    }

    /**
     * DateTime overloads convert to seconds and then delegate to the Long setters.
     */
    public void setEnd(DateTime dt) {
        setEnd(DateFormatUtils.toUnixSeconds(dt));
    }


    public void setOsaDate(DateTime dt) {
        setOsaDate(DateFormatUtils.toUnixSeconds(dt));
    }


    public void setRem2Date(DateTime dt) {
        setRem2Date(DateFormatUtils.toUnixSeconds(dt));
    }


    public void setStart(DateTime dt) {
        setStart(DateFormatUtils.toUnixSeconds(dt));
    }

    /**
     * Calls getInvitations, so on a detached entity whose list was never loaded this throws
     * instead of printing.
     */
    public String toStringWithInvitations() {
        String invitationString = String.format("%s | invitations: %s",
                toString(), getInvitations());
        return invitationString;
    }

    @Override
    public String toString() {
        // Each time field becomes a formatted date, or an empty string when it is null.
        String startString = dateToString(start),
                endString = dateToString(end),

        osaDateString = dateToString(osaDate),
        rem2DateString = dateToString(rem2Date),

        createdString = dateToString(created),
                updatedString = dateToString(updated);

        // @formatter:off
        String toString = String.format(
                "id: %s | title: %s | misc: %s | start: %s | end: %s | osaDate: %s | rem2Date: %s | created: %s | updated: %s | creatorId: %s | creatorUsername: %s | smsMessage: %s | countYes: %s | countNo: %s | countMayBe: %s | countNoAnswer: %s | modified: %s",
                this.id, this.title, this.misc, startString, endString,
                osaDateString, rem2DateString, createdString, updatedString,
                this.creatorId, this.creatorUsername, this.smsMessage,
                this.countYes, this.countNo, this.countMayBe, this.countNoAnswer,
                this.modified
        );
        // @formatter:on

        return toString;
    }


    /**
     * Date-only value of start in the device zone; see serverSecondsToLocalMilliseconds.
     */
    public Long getStartAsLocal() {
        return serverSecondsToLocalMilliseconds(getStart());
    }

    public Long getEndAsLocal() {
        return serverSecondsToLocalMilliseconds(getEnd());
    }

    public Long getOsaDateAsLocal() {
        return serverSecondsToLocalMilliseconds(getOsaDate());
    }

    public Long getRem2DateAsLocal() {
        return serverSecondsToLocalMilliseconds(getRem2Date());
    }


    /**
     * Keeps only the calendar day of the stored instant and rebuilds it at 00:00 in the system
     * zone. For example, a value that falls on 5 March in DateFormatUtils.cetZone returns the
     * millis of 5 March 00:00 local, whatever the time of day was. Null input gives null.
     */
    private Long serverSecondsToLocalMilliseconds(Long time) {
        // before returning time: assume time is local time for the start day
        if (time != null) {
            // Year, month and day are read in DateFormatUtils.cetZone, so the day chosen is the
            // one in that zone, not in the device zone.
            DateTime dateTimeGMT = new DateTime(time * 1000L, DateFormatUtils.cetZone);

            int year = dateTimeGMT.getYear();
            int month = dateTimeGMT.getMonthOfYear();
            int day = dateTimeGMT.getDayOfMonth();

            // The zone for the rebuilt midnight comes from DateFormatUtils.getSystemTimeZone.
            DateTimeZone timeZone = DateFormatUtils.getSystemTimeZone();

            // create date time in local time zone
            DateTime dateTimeLocal = new DateTime(year, month, day, 0, 0, timeZone);
            return dateTimeLocal.getMillis();
        } else {
            return null;
        }
    }

    private String dateToString(Long date) {
        if (date != null) {
            // DateTime(long) uses Joda's default zone, so the displayed time follows that zone.
            DateTime dt = new DateTime(date * 1000L);
            String displayString = DateFormatUtils.formatDateTime(dt);
            return displayString;
        } else {
            return "";
        }
    }

    // KEEP METHODS END

}
