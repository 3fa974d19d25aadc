package com.application.hunting.dao;

/**
 * One point of an area outline, in Web Mercator metres (latitude is y, longitude is x).
 * ehAreaId links it to its EHArea.
 */
public class EHAreaPosition {

    private Long id;
    private Double latitude;
    private Double longitude;
    private Long ehAreaId;

    public EHAreaPosition() {
    }

    public EHAreaPosition(Long id) {
        this.id = id;
    }

    public EHAreaPosition(Long id, Double latitude, Double longitude, Long ehAreaId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ehAreaId = ehAreaId;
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

    public Long getEhAreaId() {
        return ehAreaId;
    }

    public void setEhAreaId(Long ehAreaId) {
        this.ehAreaId = ehAreaId;
    }
}
