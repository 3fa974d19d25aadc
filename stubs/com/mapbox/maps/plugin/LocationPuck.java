package com.mapbox.maps.plugin;

/**
 * Stand-in for the Mapbox Maps SDK v11 LocationPuck (not served): how the user's position is shown.
 */
public abstract class LocationPuck {
}
