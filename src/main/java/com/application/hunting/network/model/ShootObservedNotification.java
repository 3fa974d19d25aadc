/*
 * Carries a reported shot's location, message, update time and notification flag. All are set once
 * in the constructor and afterwards read through final getters.
 */
package com.application.hunting.network.model;

public class ShootObservedNotification {
    /**
     * Boxed, so it may be null, unlike the primitive update time, coordinates and flag.
     */
    private Long shootObservedId;
    private long updated;
    private float latitude;
    private float longitude;
    private boolean isNotification;
    private String message;

    /**
     * Parameter order differs from field order: the update time and message come before the
     * coordinates, and the id comes last.
     */
    public ShootObservedNotification(long updated,
                                     String message,
                                     float latitude,
                                     float longitude,
                                     boolean isNotification,
                                     Long shootObservedId) {
        this.updated = updated;
        this.message = message;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isNotification = isNotification;
        this.shootObservedId = shootObservedId;
    }

    public final boolean isNotification() {
        return isNotification;
    }

    public final float getLatitude() {
        return latitude;
    }

    public final float getLongitude() {
        return longitude;
    }

    public final String getMessage() {
        return message;
    }

    public final Long getShootObservedId() {
        return shootObservedId;
    }

    public final long getUpdated() {
        return updated;
    }
}
