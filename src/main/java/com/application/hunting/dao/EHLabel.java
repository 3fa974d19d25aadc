package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

/**
 * Text label placed on a team map at an EHLabelPosition.
 */
public class EHLabel {

    private Long id;
    private String content;
    private String fontColor;
    private Long teamId;
    private Long ehLabelPositionId;

    private EHLabelPosition position;
    /** The foreign key position was loaded for; null when not loaded yet. */
    private Long position__resolvedKey;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHLabelDao myDao;

    public EHLabel() {
    }

    public EHLabel(Long id) {
        this.id = id;
    }

    public EHLabel(Long id, String content, String fontColor, Long teamId, Long ehLabelPositionId) {
        this.id = id;
        this.content = content;
        this.fontColor = fontColor;
        this.teamId = teamId;
        this.ehLabelPositionId = ehLabelPositionId;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHLabelDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getEhLabelPositionId() {
        return ehLabelPositionId;
    }

    public void setEhLabelPositionId(Long ehLabelPositionId) {
        this.ehLabelPositionId = ehLabelPositionId;
    }

    /** Deletes the entity through its DAO. The entity must be attached to a session. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-one relationship, loaded again whenever ehLabelPositionId has changed since the last load. */
    public EHLabelPosition getPosition() {
        Long __key = this.ehLabelPositionId;
        if (position__resolvedKey == null || !position__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHLabelPositionDao targetDao = daoSession.getEHLabelPositionDao();
            EHLabelPosition positionNew = targetDao.load(__key);
            synchronized (this) {
                position = positionNew;
                position__resolvedKey = __key;
            }
        }
        return position;
    }

    /** Sets the object and copies its id into ehLabelPositionId. */
    public void setPosition(EHLabelPosition position) {
        synchronized (this) {
            this.position = position;
            ehLabelPositionId = position == null ? null : position.getId();
            position__resolvedKey = ehLabelPositionId;
        }
    }

    /** Deletes the position row, then this EHLabel. The entity must be attached to a session. */
    public void deleteCascade() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        EHLabelPosition position = getPosition();
        if (position != null) {
            daoSession.getEHLabelPositionDao().delete(position);
        }
        delete();
    }

    /** Writes the position first, so that its id exists, then this EHLabel pointing at it. */
    public void insertCascadeWithPosition(EHLabelDao labelDao, EHLabelPositionDao labelPositionDao) {
        if (position != null) {
            labelPositionDao.insertOrReplace(position);
            setPosition(position);
        }
        labelDao.insertOrReplace(this);
    }
}
