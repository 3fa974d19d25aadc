package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 OfflineRegionObserver (not served): told of a region's
 * download progress and errors.
 */
public interface OfflineRegionObserver {
    void statusChanged(OfflineRegionStatus status);

    void errorOccurred(OfflineRegionError error);
}
