package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Line drawn on a team map, through its EHLinePosition rows in order.
 */
public class EHLine {

    private Long id;
    private Double lineWidth;
    private String lineColor;
    private Double lineOpacity;
    private Long teamId;

    /** Filled from JSON, or loaded on first access through the session. */
    private List<EHLinePosition> positions;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHLineDao myDao;

    public EHLine() {
    }

    public EHLine(Long id) {
        this.id = id;
    }

    public EHLine(Long id, Double lineWidth, String lineColor, Double lineOpacity, Long teamId) {
        this.id = id;
        this.lineWidth = lineWidth;
        this.lineColor = lineColor;
        this.lineOpacity = lineOpacity;
        this.teamId = teamId;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHLineDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(Double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public Double getLineOpacity() {
        return lineOpacity;
    }

    public void setLineOpacity(Double lineOpacity) {
        this.lineOpacity = lineOpacity;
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
    public List<EHLinePosition> getPositions() {
        if (positions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHLinePositionDao targetDao = daoSession.getEHLinePositionDao();
            List<EHLinePosition> positionsNew = targetDao._queryEHLine_Positions(id);
            synchronized (this) {
                if (positions == null) {
                    positions = positionsNew;
                }
            }
        }
        return positions;
    }

    /** Deletes the positions rows, then this EHLine. The entity must be attached to a session. */
    public void deleteCascade() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        daoSession.getEHLinePositionDao().deleteInTx(getPositions());
        delete();
    }

    /**
     * Writes this EHLine, then each of its positions linked by its id. Uses the passed
     * session, so it also works for an entity read from JSON.
     */
    public void insertCascade(DaoSession session) {
        session.getEHLineDao().insertOrReplace(this);
        if (positions != null) {
            EHLinePositionDao targetDao = session.getEHLinePositionDao();
            for (EHLinePosition item : positions) {
                item.setEhLineId(id);
                targetDao.insertOrReplace(item);
            }
        }
    }

    /** Rows of this type always belong to a team, so a missing teamId is refused. */
    public void verify() {
        if (getTeamId() == null) {
            throw new IllegalArgumentException("The 'teamId' field for the EHLine cannot be null.");
        }
    }
}
