package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 OfflineRegionError (not served): what went wrong in a
 * region download.
 */
public final class OfflineRegionError {
    private final OfflineRegionErrorType type;
    private final String message;

    public OfflineRegionError(OfflineRegionErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public OfflineRegionErrorType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
