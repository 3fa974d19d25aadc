package com.application.hunting.dao;

import android.text.TextUtils;

import images.ImageUrlHelper;

import de.greenrobot.dao.DaoException;

/**
 * Hunting stand of a team: number, name, type (ground or tower), marker colours, texts and an
 * optional photo. The place is an EHStandPosition. Request is the body sent when a stand is
 * created or changed.
 */
public class EHStand {

    private Long id;
    private String num;
    private String name;
    private String directions;
    private String type;
    private String description;
    private String renovation;
    private String color;
    private Long updated;
    private String fontColor;
    private String imageFilename;
    private String comment;
    private Long teamId;
    private Long ehStandPositionId;

    private EHStandPosition position;
    /** The foreign key position was loaded for; null when not loaded yet. */
    private Long position__resolvedKey;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHStandDao myDao;

    public EHStand() {
    }

    public EHStand(Long id) {
        this.id = id;
    }

    public EHStand(Long id, String num, String name, String directions, String type, String description, String renovation, String color, Long updated, String fontColor, String imageFilename, String comment, Long teamId, Long ehStandPositionId) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.directions = directions;
        this.type = type;
        this.description = description;
        this.renovation = renovation;
        this.color = color;
        this.updated = updated;
        this.fontColor = fontColor;
        this.imageFilename = imageFilename;
        this.comment = comment;
        this.teamId = teamId;
        this.ehStandPositionId = ehStandPositionId;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHStandDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getEhStandPositionId() {
        return ehStandPositionId;
    }

    public void setEhStandPositionId(Long ehStandPositionId) {
        this.ehStandPositionId = ehStandPositionId;
    }

    /** Deletes the entity through its DAO. The entity must be attached to a session. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-one relationship, loaded again whenever ehStandPositionId has changed since the last load. */
    public EHStandPosition getPosition() {
        Long __key = this.ehStandPositionId;
        if (position__resolvedKey == null || !position__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHStandPositionDao targetDao = daoSession.getEHStandPositionDao();
            EHStandPosition positionNew = targetDao.load(__key);
            synchronized (this) {
                position = positionNew;
                position__resolvedKey = __key;
            }
        }
        return position;
    }

    /** Sets the object and copies its id into ehStandPositionId. */
    public void setPosition(EHStandPosition position) {
        synchronized (this) {
            this.position = position;
            ehStandPositionId = position == null ? null : position.getId();
            position__resolvedKey = ehStandPositionId;
        }
    }

    /** Deletes the position row, then this EHStand. The entity must be attached to a session. */
    public void deleteCascade() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        EHStandPosition position = getPosition();
        if (position != null) {
            daoSession.getEHStandPositionDao().delete(position);
        }
        delete();
    }

    /** Writes the position first, so that its id exists, then this EHStand pointing at it. */
    public void insertCascadeWithPosition(EHStandDao standDao, EHStandPositionDao standPositionDao) {
        if (position != null) {
            standPositionDao.insertOrReplace(position);
            setPosition(position);
        }
        standDao.insertOrReplace(this);
    }

    /** The number, followed by " - name" when the stand has a name, e.g. "12 - Oak". */
    public String getStandTitle() {
        if (TextUtils.isEmpty(name)) {
            return num;
        }
        return num + " - " + name;
    }

    /** URL of the photo's thumbnail, or null when the stand has no photo. */
    public String getThumbnailUrl() {
        if (TextUtils.isEmpty(imageFilename)) {
            return null;
        }
        return ImageUrlHelper.getImageUrl(imageFilename, "thumb_");
    }

    /**
     * Stand data sent to the server when a stand is created or updated. The position is in Web
     * Mercator metres.
     */
    public static class Request {
        public String num;
        public String type;
        public String name;
        public String directions;
        public String description;
        public String renovation;
        public String color;
        public String fontColor;
        public String imageFilename;
        public boolean deleteImage;
        public double latitude;
        public double longitude;

        public Request(String num, String type, String name, String directions, String description,
                       String renovation, String color, String fontColor, String imageFilename,
                       boolean deleteImage, double latitude, double longitude) {
            this.num = num;
            this.type = type;
            this.name = name;
            this.directions = directions;
            this.description = description;
            this.renovation = renovation;
            this.color = color;
            this.fontColor = fontColor;
            this.imageFilename = imageFilename;
            this.deleteImage = deleteImage;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
