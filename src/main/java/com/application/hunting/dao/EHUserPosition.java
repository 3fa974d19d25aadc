/*
 * Holds one reported team-member position as a plain bean that EHUserPositionDao reads from and
 * writes to the EHUSER_POSITION table. The ten stored fields match the ten-argument constructor
 * and the table's column order. pathPositions has a getter but no setter, and neither constructor
 * sets it, so nothing shown here fills it.
 */
package com.application.hunting.dao;

import java.util.List;

/**
 * Reported position of a team member, linked to the user by username. Times are in seconds.
 * pathPositions is not stored as such: it carries the earlier points of the same report, which
 * are saved as rows of their own.
 */
public class EHUserPosition {

    private Long id;
    private String username;
    private Double latitude;
    private Double longitude;
    private Float accuracy;
    private Float bearing;
    private String huntRole;
    /**
     * Indexed in the table, like username.
     */
    private Long updated;
    /**
     * Stored as an INTEGER holding 1 or 0. A null value is kept as SQL NULL and read back as null,
     * not as false.
     */
    private Boolean modified;
    private Boolean sent;

    /**
     * No column or property in EHUserPositionDao maps to this list, so neither readEntity overload
     * touches it.
     */
    private List<EHUserPosition> pathPositions;

    public EHUserPosition() {
    }

    /**
     * The parameter order matches the Properties ordinals. readEntity passes cursor columns
     * offset+0 to offset+9 by position, so reordering the parameters would silently swap stored
     * values between fields of the same type.
     */
    public EHUserPosition(Long id, String username, Double latitude, Double longitude, Float accuracy, Float bearing, String huntRole, Long updated, Boolean modified, Boolean sent) {
        this.id = id;
        this.username = username;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.huntRole = huntRole;
        this.updated = updated;
        this.modified = modified;
        this.sent = sent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public Float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public Float getBearing() {
        return bearing;
    }

    public void setBearing(Float bearing) {
        this.bearing = bearing;
    }

    public String getHuntRole() {
        return huntRole;
    }

    public void setHuntRole(String huntRole) {
        this.huntRole = huntRole;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }

    public List<EHUserPosition> getPathPositions() {
        return pathPositions;
    }

    /** Links the position to user; only the username is kept. */
    public void setEHUser(EHUser user) {
        // A null user sets the username to null instead of throwing.
        this.username = user == null ? null : user.getUsername();
    }
}
