package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Guest code of the team, valid from startDate to endDate (seconds). The users who joined with it
 * are loaded lazily and need a session set through __setDaoSession.
 */
public class EHGuestCode {

    private Long id;
    private String code;
    private Long startDate;
    private Long endDate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private List<EHGuestCodeJoined> joined;

    public EHGuestCode() {
    }

    public EHGuestCode(Long id, String code, Long startDate, Long endDate) {
        this.id = id;
        this.code = code;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /** To-many relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHGuestCodeJoined> getJoined() {
        if (joined == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHGuestCodeJoinedDao targetDao = daoSession.getEHGuestCodeJoinedDao();
            List<EHGuestCodeJoined> joinedNew = targetDao._queryEHGuestCode_Joined(id);
            synchronized (this) {
                if (joined == null) {
                    joined = joinedNew;
                }
            }
        }
        return joined;
    }

    /** The list as held now, without loading it; null when it was neither set nor loaded. */
    public List<EHGuestCodeJoined> getRawJoined() {
        return joined;
    }
}
