package com.mapbox.maps.plugin.gestures;

import com.mapbox.android.gestures.MoveGestureDetector;

/**
 * Stand-in for the Mapbox Maps SDK v11 OnMoveListener (not served): told when a drag on the map
 * starts, moves and ends. onMove returning true keeps the map from panning for that step.
 */
public interface OnMoveListener {
    void onMoveBegin(MoveGestureDetector detector);

    boolean onMove(MoveGestureDetector detector);

    void onMoveEnd(MoveGestureDetector detector);
}
