package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 OfflineRegionErrorType (not served).
 */
public enum OfflineRegionErrorType {
    CONNECTION,
    SERVER,
    NOT_FOUND,
    DISK_FULL,
    TILE_COUNT_LIMIT_EXCEEDED,
    OTHER
}
