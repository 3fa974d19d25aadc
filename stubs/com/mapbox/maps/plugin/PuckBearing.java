package com.mapbox.maps.plugin;

/**
 * Stand-in for the Mapbox Maps SDK v11 PuckBearing (not served): the puck turns with the compass
 * heading or with the course of travel.
 */
public enum PuckBearing {
    HEADING,
    COURSE
}
