package com.application.hunting.dao;

import app.map3.MapHelpers;
import com.mapbox.geojson.Point;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.List;

/**
 * Border of a team's hunting ground, through its EHBorderPosition rows in order. The
 * outline as map points and the bounding box are worked out by onAfterReadFromDB.
 */
public class EHBorder {

    private Long id;
    private String name;
    private Double lineWidth;
    private String lineColor;
    private Double lineOpacity;
    private Boolean activatedOrto;
    private Boolean activatedPropertyBoundaries;
    private Long teamId;

    /** Filled from JSON, or loaded on first access through the session. */
    private List<EHBorderPosition> positions;

    /** Outline in longitude/latitude; null until onAfterReadFromDB has run. */
    private transient List<Point> latLngList;

    /** minX, minY, maxX, maxY of the positions in Web Mercator metres; null without positions. */
    private transient Double[] bounds;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EHBorderDao myDao;

    public EHBorder() {
    }

    public EHBorder(Long id) {
        this.id = id;
    }

    public EHBorder(Long id, String name, Double lineWidth, String lineColor, Double lineOpacity, Boolean activatedOrto, Boolean activatedPropertyBoundaries, Long teamId) {
        this.id = id;
        this.name = name;
        this.lineWidth = lineWidth;
        this.lineColor = lineColor;
        this.lineOpacity = lineOpacity;
        this.activatedOrto = activatedOrto;
        this.activatedPropertyBoundaries = activatedPropertyBoundaries;
        this.teamId = teamId;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEHBorderDao() : null;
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

    public Boolean getActivatedOrto() {
        return activatedOrto;
    }

    public void setActivatedOrto(Boolean activatedOrto) {
        this.activatedOrto = activatedOrto;
    }

    public Boolean getActivatedPropertyBoundaries() {
        return activatedPropertyBoundaries;
    }

    public void setActivatedPropertyBoundaries(Boolean activatedPropertyBoundaries) {
        this.activatedPropertyBoundaries = activatedPropertyBoundaries;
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
    public List<EHBorderPosition> getPositions() {
        if (positions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHBorderPositionDao targetDao = daoSession.getEHBorderPositionDao();
            List<EHBorderPosition> positionsNew = targetDao._queryEHBorder_Positions(id);
            synchronized (this) {
                if (positions == null) {
                    positions = positionsNew;
                }
            }
        }
        return positions;
    }

    /** Deletes the positions rows, then this EHBorder. The entity must be attached to a session. */
    public void deleteCascade() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        daoSession.getEHBorderPositionDao().deleteInTx(getPositions());
        delete();
    }

    /**
     * Writes this EHBorder, then each of its positions linked by its id. Uses the passed
     * session, so it also works for an entity read from JSON.
     */
    public void insertCascade(DaoSession session) {
        session.getEHBorderDao().insertOrReplace(this);
        if (positions != null) {
            EHBorderPositionDao targetDao = session.getEHBorderPositionDao();
            for (EHBorderPosition item : positions) {
                item.setEhBorderId(id);
                targetDao.insertOrReplace(item);
            }
        }
    }

    /**
     * Fills the outline and the bounding box from the positions. Loads the positions, so the
     * border must be attached to a session.
     */
    public void onAfterReadFromDB() {
        List<EHBorderPosition> positions = getPositions();
        List<Point> points = new ArrayList<>(positions.size());
        double minX = Double.POSITIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;
        for (EHBorderPosition position : positions) {
            double y = position.getLatitude();
            double x = position.getLongitude();
            points.add(MapHelpers.mercatorToPoint(y, x));
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
        }
        latLngList = points;
        bounds = points.isEmpty() ? null : new Double[]{minX, minY, maxX, maxY};
    }

    /**
     * Returns a copy, so callers may close the ring by adding to it. Null before
     * onAfterReadFromDB.
     */
    public List<Point> getLatLngList() {
        return latLngList == null ? null : new ArrayList<>(latLngList);
    }

    /** minX, minY, maxX, maxY in Web Mercator metres, or null. */
    public Double[] getBounds() {
        return bounds;
    }

    public boolean hasBounds() {
        return bounds != null;
    }
}
