/*
 * Holds one point of an arrow as nullable fields with getters and setters and no logic of its own.
 * Its rows are read back in id order, so the order in which points are inserted sets the arrow
 * from tail to head.
 */
package com.application.hunting.dao;

/**
 * One point of an arrow, in Web Mercator metres (latitude is y, longitude is x).
 * ehArrowId links it to its EHArrow.
 */
public class EHArrowPosition {

    /**
     * Stays null until an insert, when the DAO stores the new rowid here.
     */
    private Long id;
    private Double latitude;
    private Double longitude;
    /**
     * EHArrow.insertCascade sets this to the arrow's id before writing, replacing any earlier
     * value.
     */
    private Long ehArrowId;

    public EHArrowPosition() {
    }

    public EHArrowPosition(Long id) {
        this.id = id;
    }

    /**
     * The arguments follow the column order, matching the DAO's readEntity.
     */
    public EHArrowPosition(Long id, Double latitude, Double longitude, Long ehArrowId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ehArrowId = ehArrowId;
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

    public Long getEhArrowId() {
        return ehArrowId;
    }

    public void setEhArrowId(Long ehArrowId) {
        this.ehArrowId = ehArrowId;
    }
}
