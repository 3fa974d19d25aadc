package com.mapbox.common.location;

/**
 * Stand-in for the Mapbox common Location (not served): one fix. Optional parts are null when the
 * fix lacks them; the monotonic timestamp is in elapsed-realtime nanoseconds.
 */
public final class Location {
    private final double latitude;
    private final double longitude;
    private final Long monotonicTimestamp;
    private final Double horizontalAccuracy;
    private final Double bearing;
    private final String source;

    public Location(double latitude, double longitude, Long monotonicTimestamp, Double horizontalAccuracy,
                    Double bearing, String source) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.monotonicTimestamp = monotonicTimestamp;
        this.horizontalAccuracy = horizontalAccuracy;
        this.bearing = bearing;
        this.source = source;
    }

    /** Copies a platform fix; its provider name becomes the source. */
    static Location from(android.location.Location fix) {
        return new Location(fix.getLatitude(), fix.getLongitude(), fix.getElapsedRealtimeNanos(),
                fix.hasAccuracy() ? (double) fix.getAccuracy() : null,
                fix.hasBearing() ? (double) fix.getBearing() : null,
                fix.getProvider());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Long getMonotonicTimestamp() {
        return monotonicTimestamp;
    }

    public Double getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public Double getBearing() {
        return bearing;
    }

    public String getSource() {
        return source;
    }
}
