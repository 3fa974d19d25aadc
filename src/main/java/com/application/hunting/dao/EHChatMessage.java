/*
 * Holds one team chat message: author names, text, an optional position, an update value and a
 * notification flag, plus a separate deleted flag. Every field is boxed and may be null. The
 * eleven-argument constructor sets every field except deleted. isDeleted and verify are the only
 * methods with logic: isDeleted turns the nullable deleted flag into a plain boolean, and verify
 * throws when there is no teamId.
 */
package com.application.hunting.dao;

/**
 * Team chat message or map notification. deleted is not stored: the server sets it on messages
 * that are to be removed from the local table.
 */
public class EHChatMessage {

    private Long id;
    private Long teamId;
    private String username;
    private String firstName;
    private String lastName;
    private String message;
    private Double latitude;
    private Double longitude;
    private Long updated;
    /**
     * A Boolean, not a boolean, so a message can also have no notification flag at all.
     */
    private Boolean isNotification;
    private Long shootObservedId;

    /**
     * No constructor or setter here assigns this field, so it stays null unless it is set by other
     * means, and isDeleted then returns false.
     */
    private Boolean deleted;

    public EHChatMessage() {
    }

    /**
     * deleted is not among the parameters, so a message built this way always starts with a null
     * deleted flag.
     */
    public EHChatMessage(Long id, Long teamId, String username, String firstName, String lastName, String message, Double latitude, Double longitude, Long updated, Boolean isNotification, Long shootObservedId) {
        this.id = id;
        this.teamId = teamId;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.message = message;
        this.latitude = latitude;
        this.longitude = longitude;
        this.updated = updated;
        this.isNotification = isNotification;
        this.shootObservedId = shootObservedId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Boolean getIsNotification() {
        return isNotification;
    }

    public void setIsNotification(Boolean isNotification) {
        this.isNotification = isNotification;
    }

    public Long getShootObservedId() {
        return shootObservedId;
    }

    public void setShootObservedId(Long shootObservedId) {
        this.shootObservedId = shootObservedId;
    }

    /** A missing flag counts as not deleted. */
    public boolean isDeleted() {
        // The null check has to come first, because unboxing a null Boolean throws
        // NullPointerException.
        return deleted != null && deleted;
    }

    /** Messages are read per team, so a message without a teamId is refused. */
    public void verify() {
        // The exception is unchecked, so callers are not forced to catch it; the check covers only
        // teamId, and every other field may still be null.
        if (teamId == null) {
            throw new IllegalArgumentException("The 'teamId' field for the EHChatMessage cannot be null.");
        }
    }
}
