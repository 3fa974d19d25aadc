package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Hunting season, keyed by its year. The season's reports (huntList) point back through their
 * yearId and are loaded lazily; they need a session set through __setDaoSession.
 */
public class EHHuntingYear {

    private Long year;
    private String seasonTitle;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private List<EHHuntingReport> huntList;

    public EHHuntingYear() {
    }

    public EHHuntingYear(Long year, String seasonTitle) {
        this.year = year;
        this.seasonTitle = seasonTitle;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getYear() {
        return year;
    }

    public void setYear(Long year) {
        this.year = year;
    }

    public String getSeasonTitle() {
        return seasonTitle;
    }

    public void setSeasonTitle(String seasonTitle) {
        this.seasonTitle = seasonTitle;
    }

    /** To-many relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EHHuntingReport> getHuntList() {
        if (huntList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHHuntingReportDao targetDao = daoSession.getEHHuntingReportDao();
            List<EHHuntingReport> huntListNew = targetDao._queryEHHuntingYear_HuntList(year);
            synchronized (this) {
                if (huntList == null) {
                    huntList = huntListNew;
                }
            }
        }
        return huntList;
    }

    /** The list as held now, without loading it; null when it was neither set nor loaded. */
    public List<EHHuntingReport> getRawReports() {
        return huntList;
    }
}
