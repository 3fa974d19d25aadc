package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Hunt report shown on the map. Its shooting and observation items are EHMapVelvoDexItem rows
 * whose REPORT_ID is this id.
 */
public class EHMapVelvoDex {

    private Long id;

    /** Filled from JSON, or loaded on first access through the session. */
    private List<EHMapVelvoDexItem> shootingObservations;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHMapVelvoDexDao myDao;

    public EHMapVelvoDex() {
    }

    public EHMapVelvoDex(Long id) {
        this.id = id;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHMapVelvoDexDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, loaded on first access unless it was read from JSON. */
    public List<EHMapVelvoDexItem> getShootingObservations() {
        if (shootingObservations == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHMapVelvoDexItemDao targetDao = daoSession.getEHMapVelvoDexItemDao();
            List<EHMapVelvoDexItem> shootingObservationsNew = targetDao._queryEHMapVelvoDex_ShootingObservations(id);
            synchronized (this) {
                if (shootingObservations == null) {
                    shootingObservations = shootingObservationsNew;
                }
            }
        }
        return shootingObservations;
    }

    /** The items as they are, without a query; null when none were read or loaded. */
    public List<EHMapVelvoDexItem> getRawItems() {
        return shootingObservations;
    }
}
