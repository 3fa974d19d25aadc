package com.application.hunting.dao;

/**
 * One point of a drawn line, in Web Mercator metres (latitude is y, longitude is x).
 * ehLineId links it to its EHLine.
 */
public class EHLinePosition {

    private Long id;
    private Double latitude;
    private Double longitude;
    private Long ehLineId;

    public EHLinePosition() {
    }

    public EHLinePosition(Long id) {
        this.id = id;
    }

    public EHLinePosition(Long id, Double latitude, Double longitude, Long ehLineId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ehLineId = ehLineId;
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

    public Long getEhLineId() {
        return ehLineId;
    }

    public void setEhLineId(Long ehLineId) {
        this.ehLineId = ehLineId;
    }
}
