package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 OfflineRegionDownloadState (not served).
 */
public enum OfflineRegionDownloadState {
    INACTIVE,
    ACTIVE
}
