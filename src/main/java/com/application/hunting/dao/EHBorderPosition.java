/*
 * A plain holder for one border point, the row type that EHBorderPositionDao reads and writes. It
 * has an id, two coordinates and the id of the owning border. Every field is boxed, so each can be
 * null, just as each column can be NULL.
 */
package com.application.hunting.dao;

/**
 * One point of a hunting-ground border, in Web Mercator metres (latitude is y, longitude is x).
 * ehBorderId links it to its EHBorder.
 */
public class EHBorderPosition {

    /**
     * Null until the row is inserted; the DAO then sets it from the new rowid.
     */
    private Long id;
    private Double latitude;
    private Double longitude;
    /**
     * All points that share one ehBorderId belong to the same border.
     */
    private Long ehBorderId;

    public EHBorderPosition() {
    }

    public EHBorderPosition(Long id) {
        this.id = id;
    }

    public EHBorderPosition(Long id, Double latitude, Double longitude, Long ehBorderId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ehBorderId = ehBorderId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getEhBorderId() {
        return ehBorderId;
    }

    public void setEhBorderId(Long ehBorderId) {
        this.ehBorderId = ehBorderId;
    }
}
