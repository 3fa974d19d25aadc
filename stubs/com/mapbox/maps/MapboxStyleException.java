package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 MapboxStyleException (not served): a style operation failed.
 */
public class MapboxStyleException extends RuntimeException {
    public MapboxStyleException(String message) {
        super(message);
    }
}
