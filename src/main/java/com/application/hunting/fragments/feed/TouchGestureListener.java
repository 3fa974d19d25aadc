/*
 * Adapts a GestureDetector to View.OnTouchListener. Each touch event goes to the detector, and its
 * result tells the view whether the event was consumed.
 */
package com.application.hunting.fragments.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchGestureListener implements View.OnTouchListener {

    public final GestureDetector detector;

    public TouchGestureListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return detector.onTouchEvent(motionEvent);
    }
}
