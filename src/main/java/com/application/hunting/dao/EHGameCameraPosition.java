/*
 * Plain holder for one EHGAME_CAMERA_POSITION row; the coordinates are nullable Doubles, so
 * EHGameCameraPositionDao stores an unset value as SQL NULL.
 */
package com.application.hunting.dao;

/**
 * The point of a game camera, in Web Mercator metres (latitude is y, longitude is x).
 */
public class EHGameCameraPosition {

    /**
     * Null until inserted; EHGameCameraPositionDao.updateKeyAfterInsert then sets it to the new
     * rowid, which EHGameCamera.setPosition copies.
     */
    private Long id;
    private Double latitude;
    private Double longitude;

    public EHGameCameraPosition() {
    }

    public EHGameCameraPosition(Long id) {
        this.id = id;
    }

    public EHGameCameraPosition(Long id, Double latitude, Double longitude) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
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
}
