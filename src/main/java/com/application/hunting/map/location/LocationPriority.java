package com.application.hunting.map.location;

import com.mapbox.common.location.AccuracyLevel;

/**
 * How precise the requested location fixes should be, with the matching Mapbox accuracy level.
 */
public enum LocationPriority {
    HIGH_ACCURACY(AccuracyLevel.HIGH);

    private final AccuracyLevel mapboxLevel;

    LocationPriority(AccuracyLevel mapboxLevel) {
        this.mapboxLevel = mapboxLevel;
    }

    /**
     * The accuracy level passed to a Mapbox location provider request.
     */
    public AccuracyLevel getMapboxLocationPriority() {
        return mapboxLevel;
    }
}
