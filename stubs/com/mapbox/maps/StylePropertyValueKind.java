package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 StylePropertyValueKind (not served): whether a property was
 * left at its default, set to a constant or set to an expression.
 */
public enum StylePropertyValueKind {
    UNDEFINED,
    CONSTANT,
    EXPRESSION
}
