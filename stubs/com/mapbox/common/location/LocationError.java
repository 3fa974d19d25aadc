package com.mapbox.common.location;

/**
 * Stand-in for the Mapbox common LocationError (not served): why no location provider was given.
 */
public final class LocationError {
    private final String message;

    public LocationError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LocationError(" + message + ")";
    }
}
