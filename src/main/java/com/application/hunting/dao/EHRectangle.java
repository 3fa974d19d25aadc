/*
 * Holds one rectangle's border and fill styling, its team id and the ids of a north-east and a
 * south-west position row, and lazily resolves those ids into position objects through a
 * DaoSession. Each lazy getter caches its object together with the key it was loaded for, and
 * reloads only when the foreign-key id no longer matches that key. setNePosition and setSwPosition
 * keep object, id and cached key in step. delete, refresh, update and the lazy getters throw
 * DaoException until __setDaoSession attaches a session, while insertCascade takes its session as
 * an argument and writes both positions before the rectangle.
 */
package com.application.hunting.dao;

import de.greenrobot.dao.DaoException;

public class EHRectangle {
    private Double borderOpacity;
    private Long ehRectangleNePositionId;
    private Long ehRectangleSwPositionId;
    private Double fillOpacity;
    private Long id;
    private EHRectangleNePosition nePosition;
    /**
     * The foreign-key value that nePosition was last loaded or set for; getNePosition compares it
     * with ehRectangleNePositionId to decide whether it must reload.
     */
    private Long nePosition__resolvedKey;
    private Long teamId;
    private EHRectangleSwPosition swPosition;
    private Long swPosition__resolvedKey;
    private String borderColor;
    private Double borderWidth;
    private String fillColor;
    /**
     * Marked transient, so the session and DAO are not serialized with the entity and have to be
     * attached again through __setDaoSession.
     */
    private transient DaoSession daoSession;
    private transient EHRectangleDao myDao;

    public EHRectangle() {
    }

    public EHRectangle(Long id) {
        this.id = id;
    }

    public EHRectangle(Long id, Double borderWidth, String borderColor, Double borderOpacity, String fillColor, Double fillOpacity, Long teamId, Long ehRectangleNePositionId, Long ehRectangleSwPositionId) {
        this.id = id;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.borderOpacity = borderOpacity;
        this.fillColor = fillColor;
        this.fillOpacity = fillOpacity;
        this.teamId = teamId;
        this.ehRectangleNePositionId = ehRectangleNePositionId;
        this.ehRectangleSwPositionId = ehRectangleSwPositionId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both fields and so detaches the entity.
        this.myDao = daoSession != null ? daoSession.getEHRectangleDao() : null;
    }

    public void delete() {
        if (this.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        this.myDao.delete(this);
    }

    /**
     * Both positions are resolved, loading them if needed, and deleted before the rectangle
     * itself. A detached entity throws before anything is deleted.
     */
    public void deleteCascade() {
        if (this.daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        if (getNePosition() != null) {
            this.daoSession.getEHRectangleNePositionDao().delete(getNePosition());
        }
        if (getSwPosition() != null) {
            this.daoSession.getEHRectangleSwPositionDao().delete(getSwPosition());
        }
        delete();
    }

    public String getBorderColor() {
        return this.borderColor;
    }

    public Double getBorderOpacity() {
        return this.borderOpacity;
    }

    public Double getBorderWidth() {
        return this.borderWidth;
    }

    public Long getEhRectangleNePositionId() {
        return this.ehRectangleNePositionId;
    }

    public Long getEhRectangleSwPositionId() {
        return this.ehRectangleSwPositionId;
    }

    public String getFillColor() {
        return this.fillColor;
    }

    public Double getFillOpacity() {
        return this.fillOpacity;
    }

    public Long getId() {
        return this.id;
    }

    public EHRectangleNePosition getNePosition() {
        Long __key = this.ehRectangleNePositionId;
        // Reloads when nothing is cached yet or the id has changed since the last load. For
        // example, after setEhRectangleNePositionId(7), a cached key of 5 no longer matches, so
        // position 7 is loaded. A null id never counts as resolved, so each call with a null id
        // goes to the DAO again.
        if (this.nePosition__resolvedKey == null || !this.nePosition__resolvedKey.equals(__key)) {
            if (this.daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHRectangleNePositionDao targetDao = this.daoSession.getEHRectangleNePositionDao();
            EHRectangleNePosition nePositionNew = targetDao.load(__key);
            synchronized (this) {
                // Object and key are written together under the lock, so the pair is replaced as
                // one step.
                this.nePosition = nePositionNew;
                this.nePosition__resolvedKey = __key;
            }
        }
        return this.nePosition;
    }

    public EHRectangleSwPosition getSwPosition() {
        Long __key = this.ehRectangleSwPositionId;
        // Same rule as getNePosition: the position is reloaded when the cached key is null or
        // differs from ehRectangleSwPositionId.
        if (this.swPosition__resolvedKey == null || !this.swPosition__resolvedKey.equals(__key)) {
            if (this.daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHRectangleSwPositionDao targetDao = this.daoSession.getEHRectangleSwPositionDao();
            EHRectangleSwPosition swPositionNew = targetDao.load(__key);
            synchronized (this) {
                this.swPosition = swPositionNew;
                this.swPosition__resolvedKey = __key;
            }
        }
        return this.swPosition;
    }

    public Long getTeamId() {
        return this.teamId;
    }

    /**
     * Each position is linked to this rectangle and written before the rectangle. It is then
     * passed to setNePosition or setSwPosition, which copies its id after the insert into the
     * foreign-key field that the rectangle's own row stores. This method uses the session passed
     * in, not the attached one, so it also works on a detached entity.
     */
    public void insertCascade(DaoSession daoSession) {
        if (this.nePosition != null) {
            this.nePosition.setEHRectangle(this);
            daoSession.getEHRectangleNePositionDao().insertOrReplace(this.nePosition);
            setNePosition(this.nePosition);
        }
        if (this.swPosition != null) {
            this.swPosition.setEHRectangle(this);
            daoSession.getEHRectangleSwPositionDao().insertOrReplace(this.swPosition);
            setSwPosition(this.swPosition);
        }
        daoSession.getEHRectangleDao().insertOrReplace(this);
    }

    public void refresh() {
        if (this.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        this.myDao.refresh(this);
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderOpacity(Double borderOpacity) {
        this.borderOpacity = borderOpacity;
    }

    public void setBorderWidth(Double borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setEhRectangleNePositionId(Long ehRectangleNePositionId) {
        this.ehRectangleNePositionId = ehRectangleNePositionId;
    }

    public void setEhRectangleSwPositionId(Long ehRectangleSwPositionId) {
        this.ehRectangleSwPositionId = ehRectangleSwPositionId;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillOpacity(Double fillOpacity) {
        this.fillOpacity = fillOpacity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNePosition(EHRectangleNePosition nePosition) {
        synchronized (this) {
            this.nePosition = nePosition;
            // Setting the cached key to the same id means the next getNePosition returns this
            // object without a load. A position whose id is null leaves the key null, so the next
            // get goes to the DAO again.
            Long id = nePosition == null ? null : nePosition.getId();
            this.ehRectangleNePositionId = id;
            this.nePosition__resolvedKey = id;
        }
    }

    /**
     * Sets only the object, not the id or the cached key, so a later getNePosition replaces it
     * with a load unless the cached key already matches the id.
     */
    public void setRawNePosition(EHRectangleNePosition nePosition) {
        this.nePosition = nePosition;
    }

    public void setRawSwPosition(EHRectangleSwPosition swPosition) {
        this.swPosition = swPosition;
    }

    public void setSwPosition(EHRectangleSwPosition swPosition) {
        synchronized (this) {
            this.swPosition = swPosition;
            Long id = swPosition == null ? null : swPosition.getId();
            this.ehRectangleSwPositionId = id;
            this.swPosition__resolvedKey = id;
        }
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    @Override
    public String toString() {
        // Calls the lazy getters, so printing a detached entity whose positions are not yet
        // resolved throws DaoException.
        return String.format("id: %s | borderWidth: %s | borderColor: %s | borderOpacity: %s | fillColor: %s | fillOpacity: %s | nePosition: %s | swPosition: %s", this.id, this.borderWidth, this.borderColor, this.borderOpacity, this.fillColor, this.fillOpacity, getNePosition(), getSwPosition());
    }

    public void update() {
        if (this.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        this.myDao.update(this);
    }

    public void verify() {
        // teamId is the only field checked, and a null teamId throws IllegalArgumentException.
        if (getTeamId() == null) {
            throw new IllegalArgumentException("The 'teamId' field for the EHRectangle cannot be null.");
        }
    }
}
