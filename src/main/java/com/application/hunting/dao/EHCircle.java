package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

/**
 * Circle drawn on a team map. The radius is in Web Mercator metres; the centre is an
 * EHCirclePosition row.
 */
public class EHCircle {

    private Long id;
    private Double borderWidth;
    private String borderColor;
    private Double radius;
    private Long teamId;
    private Long ehCirclePositionId;

    private EHCirclePosition centerPosition;
    /** The foreign key centerPosition was loaded for; null when not loaded yet. */
    private Long centerPosition__resolvedKey;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHCircleDao myDao;

    public EHCircle() {
    }

    public EHCircle(Long id) {
        this.id = id;
    }

    public EHCircle(Long id, Double borderWidth, String borderColor, Double radius, Long teamId, Long ehCirclePositionId) {
        this.id = id;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.radius = radius;
        this.teamId = teamId;
        this.ehCirclePositionId = ehCirclePositionId;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHCircleDao() : null;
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

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getEhCirclePositionId() {
        return ehCirclePositionId;
    }

    public void setEhCirclePositionId(Long ehCirclePositionId) {
        this.ehCirclePositionId = ehCirclePositionId;
    }

    /** Deletes the entity through its DAO. The entity must be attached to a session. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-one relationship, loaded again whenever ehCirclePositionId has changed since the last load. */
    public EHCirclePosition getCenterPosition() {
        Long __key = this.ehCirclePositionId;
        if (centerPosition__resolvedKey == null || !centerPosition__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHCirclePositionDao targetDao = daoSession.getEHCirclePositionDao();
            EHCirclePosition centerPositionNew = targetDao.load(__key);
            synchronized (this) {
                centerPosition = centerPositionNew;
                centerPosition__resolvedKey = __key;
            }
        }
        return centerPosition;
    }

    /** Sets the object and copies its id into ehCirclePositionId. */
    public void setCenterPosition(EHCirclePosition centerPosition) {
        synchronized (this) {
            this.centerPosition = centerPosition;
            ehCirclePositionId = centerPosition == null ? null : centerPosition.getId();
            centerPosition__resolvedKey = ehCirclePositionId;
        }
    }

    /** Deletes the centerPosition row, then this EHCircle. The entity must be attached to a session. */
    public void deleteCascade() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        EHCirclePosition centerPosition = getCenterPosition();
        if (centerPosition != null) {
            daoSession.getEHCirclePositionDao().delete(centerPosition);
        }
        delete();
    }

    /** Writes the centerPosition first, so that its id exists, then this EHCircle pointing at it. */
    public void insertCascadeWithPosition(EHCircleDao circleDao, EHCirclePositionDao circlePositionDao) {
        if (centerPosition != null) {
            circlePositionDao.insertOrReplace(centerPosition);
            setCenterPosition(centerPosition);
        }
        circleDao.insertOrReplace(this);
    }

    /** Rows of this type always belong to a team, so a missing teamId is refused. */
    public void verify() {
        if (getTeamId() == null) {
            throw new IllegalArgumentException("The 'teamId' field for the EHCircle cannot be null.");
        }
    }
}
