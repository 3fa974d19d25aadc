package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 PlaybackFinished callback of the map recorder (not served).
 */
public interface PlaybackFinished {
    void run();
}
