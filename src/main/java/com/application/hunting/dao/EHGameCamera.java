package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

/**
 * Game camera of a team, placed at an EHGameCameraPosition.
 */
public class EHGameCamera {

    private Long id;
    private String name;
    private Long teamId;
    private Long ehGameCameraPositionId;

    private EHGameCameraPosition position;
    /** The foreign key position was loaded for; null when not loaded yet. */
    private Long position__resolvedKey;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHGameCameraDao myDao;

    public EHGameCamera() {
    }

    public EHGameCamera(Long id) {
        this.id = id;
    }

    public EHGameCamera(Long id, String name, Long teamId, Long ehGameCameraPositionId) {
        this.id = id;
        this.name = name;
        this.teamId = teamId;
        this.ehGameCameraPositionId = ehGameCameraPositionId;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHGameCameraDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getEhGameCameraPositionId() {
        return ehGameCameraPositionId;
    }

    public void setEhGameCameraPositionId(Long ehGameCameraPositionId) {
        this.ehGameCameraPositionId = ehGameCameraPositionId;
    }

    /** Deletes the entity through its DAO. The entity must be attached to a session. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-one relationship, loaded again whenever ehGameCameraPositionId has changed since the last load. */
    public EHGameCameraPosition getPosition() {
        Long __key = this.ehGameCameraPositionId;
        if (position__resolvedKey == null || !position__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHGameCameraPositionDao targetDao = daoSession.getEHGameCameraPositionDao();
            EHGameCameraPosition positionNew = targetDao.load(__key);
            synchronized (this) {
                position = positionNew;
                position__resolvedKey = __key;
            }
        }
        return position;
    }

    /** Sets the object and copies its id into ehGameCameraPositionId. */
    public void setPosition(EHGameCameraPosition position) {
        synchronized (this) {
            this.position = position;
            ehGameCameraPositionId = position == null ? null : position.getId();
            position__resolvedKey = ehGameCameraPositionId;
        }
    }

    /** Deletes the position row, then this EHGameCamera. The entity must be attached to a session. */
    public void deleteCascade() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        EHGameCameraPosition position = getPosition();
        if (position != null) {
            daoSession.getEHGameCameraPositionDao().delete(position);
        }
        delete();
    }

    /** Writes the position first, so that its id exists, then this EHGameCamera pointing at it. */
    public void insertCascadeWithPosition(EHGameCameraDao gameCameraDao, EHGameCameraPositionDao gameCameraPositionDao) {
        if (position != null) {
            gameCameraPositionDao.insertOrReplace(position);
            setPosition(position);
        }
        gameCameraDao.insertOrReplace(this);
    }

    /** Rows of this type always belong to a team, so a missing teamId is refused. */
    public void verify() {
        if (getTeamId() == null) {
            throw new IllegalArgumentException("The 'teamId' field for the EHGameCamera cannot be null.");
        }
    }
}
