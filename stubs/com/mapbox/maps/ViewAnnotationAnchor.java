package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 ViewAnnotationAnchor (not served): which part of the
 * annotation view sits on its coordinate.
 */
public enum ViewAnnotationAnchor {
    CENTER,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
