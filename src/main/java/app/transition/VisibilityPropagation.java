/*
 * Staggers visibility changes by delaying each view in proportion to its distance from the
 * on-screen center of the scene root, reaching one third of the transition duration at the root's
 * diagonal. Views not visible at the start use their end position and get a positive delay; the
 * rest use their start position and get a negative one.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Propagation whose start delay grows with the view's distance from the center of the scene root.
 */

public final class VisibilityPropagation extends androidx.transition.VisibilityPropagation {

    private static final String PROPNAME = "android:visibilityPropagation:visibility";

    /**
     * Returns the start delay in milliseconds; it is negative for views that are not appearing.
     */
    @Override
    public final long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }
        int directionMultiplier = -1;
        TransitionValues epiValues = startValues;
        if (endValues != null) {
            int visibility = View.GONE;
            if (startValues != null) {
                Integer startVisibility = (Integer) startValues.values.get(PROPNAME);
                if (startVisibility != null) {
                    visibility = startVisibility;
                }
            }
            // A missing start state or missing stored visibility counts as GONE, so the view is
            // treated as appearing.
            if (visibility != View.VISIBLE) {
                epiValues = endValues;
                directionMultiplier = 1;
            }
        }
        int viewCenterX = getViewX(epiValues);
        int viewCenterY = getViewY(epiValues);
        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        int epicenterX = Math.round(sceneRoot.getTranslationX() + (sceneRoot.getWidth() / 2 + loc[0]));
        int epicenterY = Math.round(sceneRoot.getTranslationY() + (sceneRoot.getHeight() / 2 + loc[1]));
        float dx = (float) epicenterX - viewCenterX;
        float dy = (float) epicenterY - viewCenterY;
        float distance = (float) Math.sqrt(dy * dy + dx * dx);
        float width = sceneRoot.getWidth();
        float height = sceneRoot.getHeight();
        float maxDistance = (float) Math.sqrt(height * height + width * width);
        float distanceFraction = distance / maxDistance;
        long duration = transition.getDuration();
        if (duration < 0) {
            duration = 300;
        }
        // Example: duration 300 and a view at half the diagonal give 300 * 1 / 3 * 0.5 = 50 ms, or
        // -50 for a view visible at the start; a negative duration falls back to 300.
        return Math.round(duration * directionMultiplier / 3.0f * distanceFraction);
    }
}
