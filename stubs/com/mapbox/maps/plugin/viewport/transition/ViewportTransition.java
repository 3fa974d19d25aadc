package com.mapbox.maps.plugin.viewport.transition;

/**
 * Stand-in for the Mapbox Maps SDK v11 ViewportTransition (not served): a move between viewport
 * states. Only the type is used here.
 */
public interface ViewportTransition {
}
