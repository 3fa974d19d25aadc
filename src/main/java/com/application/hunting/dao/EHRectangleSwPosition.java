package com.application.hunting.dao;

/**
 * The south-west corner of an EHRectangle, in Web Mercator metres (latitude is y, longitude
 * is x). ehRectangleId points back at the rectangle.
 */
public class EHRectangleSwPosition {

    private Long id;
    private Double latitude;
    private Double longitude;
    private Long ehRectangleId;

    public EHRectangleSwPosition() {
    }

    public EHRectangleSwPosition(Long id) {
        this.id = id;
    }

    public EHRectangleSwPosition(Long id, Double latitude, Double longitude, Long ehRectangleId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ehRectangleId = ehRectangleId;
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

    public Long getEhRectangleId() {
        return ehRectangleId;
    }

    public void setEhRectangleId(Long ehRectangleId) {
        this.ehRectangleId = ehRectangleId;
    }

    /** Links this corner to its rectangle by copying the rectangle's id. */
    public void setEHRectangle(EHRectangle eHRectangle) {
        ehRectangleId = eHRectangle == null ? null : eHRectangle.getId();
    }
}
