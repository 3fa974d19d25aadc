package com.mapbox.maps.plugin.gestures;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Mapbox Maps SDK v11 gestures plugin (not served): keeps the gesture switches
 * and the move and map click listeners. The map view reads scrollEnabled for its one-finger pan
 * and tells the click listeners of a tap.
 */
public final class GesturesPlugin {
    private final List<OnMoveListener> moveListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private boolean scrollEnabled = true;
    private boolean pinchScrollEnabled = true;
    private boolean pinchToZoomEnabled = true;
    private boolean rotateEnabled = true;
    private boolean pitchEnabled = true;

    public boolean getScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean getPinchScrollEnabled() {
        return pinchScrollEnabled;
    }

    public void setPinchScrollEnabled(boolean pinchScrollEnabled) {
        this.pinchScrollEnabled = pinchScrollEnabled;
    }

    public boolean getPinchToZoomEnabled() {
        return pinchToZoomEnabled;
    }

    public void setPinchToZoomEnabled(boolean pinchToZoomEnabled) {
        this.pinchToZoomEnabled = pinchToZoomEnabled;
    }

    public boolean getRotateEnabled() {
        return rotateEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public boolean getPitchEnabled() {
        return pitchEnabled;
    }

    public void setPitchEnabled(boolean pitchEnabled) {
        this.pitchEnabled = pitchEnabled;
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void removeOnMoveListener(OnMoveListener listener) {
        moveListeners.remove(listener);
    }

    /** For the map view, which sends the drag events. */
    public List<OnMoveListener> getMoveListeners() {
        return moveListeners;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    /** For the map view, which tells them of a tap. */
    public List<OnMapClickListener> getMapClickListeners() {
        return mapClickListeners;
    }
}
