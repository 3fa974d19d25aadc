package com.application.hunting.dao;

import android.text.TextUtils;

import images.ImageUrlHelper;

import com.application.hunting.team.reports.helpers.HuntingReportHelper$ReportItemType;

import de.greenrobot.dao.DaoException;

/**
 * Item of a hunt report shown on the map: game shot, observed or not found, at lat/lon in Web
 * Mercator metres (kept as text). reportId links it to its EHMapVelvoDex.
 */
public class EHMapVelvoDexItem {

    private Long id;
    private String lat;
    private String lon;
    private String direction;
    private String animalName;
    private String image;
    private String person;
    private String stand;
    private String type;
    private Long updated;
    private Long reportId;

    private EHMapVelvoDex mapVelvoDex;
    private Long mapVelvoDex__resolvedKey;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHMapVelvoDexItemDao myDao;

    public EHMapVelvoDexItem() {
    }

    public EHMapVelvoDexItem(Long id) {
        this.id = id;
    }

    public EHMapVelvoDexItem(Long id, String lat, String lon, String direction, String animalName, String image, String person, String stand, String type, Long updated, Long reportId) {
        this.id = id;
        this.lat = lat;
        this.lon = lon;
        this.direction = direction;
        this.animalName = animalName;
        this.image = image;
        this.person = person;
        this.stand = stand;
        this.type = type;
        this.updated = updated;
        this.reportId = reportId;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHMapVelvoDexItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getAnimalName() {
        return animalName;
    }

    public void setAnimalName(String animalName) {
        this.animalName = animalName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getStand() {
        return stand;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    /** To-one relationship, loaded again whenever reportId has changed since the last load. */
    public EHMapVelvoDex getMapVelvoDex() {
        Long __key = this.reportId;
        if (mapVelvoDex__resolvedKey == null || !mapVelvoDex__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHMapVelvoDexDao targetDao = daoSession.getEHMapVelvoDexDao();
            EHMapVelvoDex mapVelvoDexNew = targetDao.load(__key);
            synchronized (this) {
                mapVelvoDex = mapVelvoDexNew;
                mapVelvoDex__resolvedKey = __key;
            }
        }
        return mapVelvoDex;
    }

    /** Sets the object and copies its id into reportId. */
    public void setMapVelvoDex(EHMapVelvoDex mapVelvoDex) {
        synchronized (this) {
            this.mapVelvoDex = mapVelvoDex;
            reportId = mapVelvoDex == null ? null : mapVelvoDex.getId();
            mapVelvoDex__resolvedKey = reportId;
        }
    }

    /** "OBSERVATION" and "NOTFOUND_GAME" have their own kinds; any other type is a shot. */
    public HuntingReportHelper$ReportItemType getItemType() {
        if ("OBSERVATION".equals(type)) {
            return HuntingReportHelper$ReportItemType.HUNT_ITEM_OBSERVED;
        }
        if ("NOTFOUND_GAME".equals(type)) {
            return HuntingReportHelper$ReportItemType.HUNT_ITEM_NOT_FOUND_GAME;
        }
        return HuntingReportHelper$ReportItemType.HUNT_ITEM_SHOT;
    }

    /** URL of the photo's thumbnail, or null when the item has no photo. */
    public String getThumbnailUrl() {
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        return ImageUrlHelper.getImageUrl(image, "thumb_");
    }
}
