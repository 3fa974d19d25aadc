/*
 * Holds one point of a map image as plain fields that EHImagePositionDao reads and writes. Each
 * field is a nullable wrapper, so an unset value is stored as SQL NULL.
 */
package com.application.hunting.dao;

/**
 * One point of a map image, in Web Mercator metres (latitude is y, longitude is x).
 * ehImageId links it to its EHImage.
 */
public class EHImagePosition {

    /**
     * A null id lets the database assign a new rowid on insert.
     */
    private Long id;
    private Double latitude;
    private Double longitude;
    /**
     * EHImage.insertCascadeWithPositions sets this to the image's id just before writing the row.
     */
    private Long ehImageId;

    public EHImagePosition() {
    }

    /**
     * Leaves both coordinates and the image link null.
     */
    public EHImagePosition(Long id) {
        this.id = id;
    }

    public EHImagePosition(Long id, Double latitude, Double longitude, Long ehImageId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ehImageId = ehImageId;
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

    public Long getEhImageId() {
        return ehImageId;
    }

    public void setEhImageId(Long ehImageId) {
        this.ehImageId = ehImageId;
    }
}
