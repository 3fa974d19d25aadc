package com.mapbox.common;

/**
 * Stand-in for the Mapbox common Cancelable (not served): cancels a subscription or a task.
 */
public interface Cancelable {
    void cancel();
}
