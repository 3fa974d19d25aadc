package com.mapbox.common.location;

/**
 * Stand-in for the Mapbox common AccuracyLevel (not served): how precise requested fixes should be.
 */
public enum AccuracyLevel {
    PASSIVE,
    LOWEST,
    LOW,
    MEDIUM,
    HIGH,
    HIGHEST
}
