package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Filled area drawn on a team map. Opacities are percentages (50 means half transparent). The
 * outline points are EHAreaPosition rows.
 */
public class EHArea {

    private Long id;
    private Double borderWidth;
    private String borderColor;
    private Float borderOpacity;
    private String fillColor;
    private Float fillOpacity;
    private Long teamId;

    /** Filled from JSON, or loaded on first access through the session. */
    private List<EHAreaPosition> positions;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHAreaDao myDao;

    public EHArea() {
    }

    public EHArea(Long id) {
        this.id = id;
    }

    public EHArea(Long id, Double borderWidth, String borderColor, Float borderOpacity, String fillColor, Float fillOpacity, Long teamId) {
        this.id = id;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.borderOpacity = borderOpacity;
        this.fillColor = fillColor;
        this.fillOpacity = fillOpacity;
        this.teamId = teamId;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHAreaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(Double borderWidth) {
        this.borderWidth = borderWidth;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public Float getBorderOpacity() {
        return borderOpacity;
    }

    public void setBorderOpacity(Float borderOpacity) {
        this.borderOpacity = borderOpacity;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public Float getFillOpacity() {
        return fillOpacity;
    }

    public void setFillOpacity(Float fillOpacity) {
        this.fillOpacity = fillOpacity;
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
    public List<EHAreaPosition> getPositions() {
        if (positions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHAreaPositionDao targetDao = daoSession.getEHAreaPositionDao();
            List<EHAreaPosition> positionsNew = targetDao._queryEHArea_Positions(id);
            synchronized (this) {
                if (positions == null) {
                    positions = positionsNew;
                }
            }
        }
        return positions;
    }

    /** Deletes the positions rows, then this EHArea. The entity must be attached to a session. */
    public void deleteCascade() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        daoSession.getEHAreaPositionDao().deleteInTx(getPositions());
        delete();
    }

    /**
     * Writes this EHArea, then each of its positions linked by its id. Uses the passed
     * session, so it also works for an entity read from JSON.
     */
    public void insertCascade(DaoSession session) {
        session.getEHAreaDao().insertOrReplace(this);
        if (positions != null) {
            EHAreaPositionDao targetDao = session.getEHAreaPositionDao();
            for (EHAreaPosition item : positions) {
                item.setEhAreaId(id);
                targetDao.insertOrReplace(item);
            }
        }
    }

    /** Rows of this type always belong to a team, so a missing teamId is refused. */
    public void verify() {
        if (getTeamId() == null) {
            throw new IllegalArgumentException("The 'teamId' field for the EHArea cannot be null.");
        }
    }
}
