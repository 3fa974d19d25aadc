package com.mapbox.common.location;

import java.util.List;

/**
 * Stand-in for the Mapbox common LocationObserver (not served): receives batches of fixes, oldest
 * first.
 */
public interface LocationObserver {
    void onLocationUpdateReceived(List<Location> locations);
}
