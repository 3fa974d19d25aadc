package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Arrow drawn on a team map. Its EHArrowPosition rows run from the tail to the head.
 */
public class EHArrow {

    private Long id;
    private Long teamId;

    /** Filled from JSON, or loaded on first access through the session. */
    private List<EHArrowPosition> positions;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHArrowDao myDao;

    public EHArrow() {
    }

    public EHArrow(Long id) {
        this.id = id;
    }

    public EHArrow(Long id, Long teamId) {
        this.id = id;
        this.teamId = teamId;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHArrowDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    /** Deletes the entity through its DAO. The entity must be attached to a session. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-many relationship, loaded on first access unless it was read from JSON. */
    public List<EHArrowPosition> getPositions() {
        if (positions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHArrowPositionDao targetDao = daoSession.getEHArrowPositionDao();
            List<EHArrowPosition> positionsNew = targetDao._queryEHArrow_Positions(id);
            synchronized (this) {
                if (positions == null) {
                    positions = positionsNew;
                }
            }
        }
        return positions;
    }

    /** Deletes the positions rows, then this EHArrow. The entity must be attached to a session. */
    public void deleteCascade() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        daoSession.getEHArrowPositionDao().deleteInTx(getPositions());
        delete();
    }

    /**
     * Writes this EHArrow, then each of its positions linked by its id. Uses the passed
     * session, so it also works for an entity read from JSON.
     */
    public void insertCascade(DaoSession session) {
        session.getEHArrowDao().insertOrReplace(this);
        if (positions != null) {
            EHArrowPositionDao targetDao = session.getEHArrowPositionDao();
            for (EHArrowPosition item : positions) {
                item.setEhArrowId(id);
                targetDao.insertOrReplace(item);
            }
        }
    }

    /** Rows of this type always belong to a team, so a missing teamId is refused. */
    public void verify() {
        if (getTeamId() == null) {
            throw new IllegalArgumentException("The 'teamId' field for the EHArrow cannot be null.");
        }
    }
}
