package com.mapbox.common.location;

/**
 * Stand-in for the Mapbox common LocationProvider (not served): a source of fixes with observers.
 */
public interface LocationProvider {
    void addLocationObserver(LocationObserver observer);

    void removeLocationObserver(LocationObserver observer);
}
