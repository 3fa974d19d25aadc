package com.mapbox.android.gestures;

import android.graphics.PointF;

/**
 * Stand-in for the Mapbox gestures MoveGestureDetector (not served): the focal point of the
 * current drag and its last step, in pixels.
 */
public class MoveGestureDetector {
    private final PointF focalPoint = new PointF();
    private float lastDistanceX;
    private float lastDistanceY;

    /** Set by the map view on each drag step. */
    public void update(float x, float y, float distanceX, float distanceY) {
        focalPoint.set(x, y);
        lastDistanceX = distanceX;
        lastDistanceY = distanceY;
    }

    public PointF getFocalPoint() {
        return focalPoint;
    }

    public float getLastDistanceX() {
        return lastDistanceX;
    }

    public float getLastDistanceY() {
        return lastDistanceY;
    }
}
