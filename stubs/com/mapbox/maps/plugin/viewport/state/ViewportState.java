package com.mapbox.maps.plugin.viewport.state;

/**
 * Stand-in for the Mapbox Maps SDK v11 ViewportState (not served): a camera-driving state of the
 * viewport plugin. Only the type is used here.
 */
public interface ViewportState {
}
