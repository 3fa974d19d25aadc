/*
 * Interpolator that runs the accelerate-decelerate curve at double speed and then holds at its end
 * value.
 */
package ui.refresh.animation;

import android.view.animation.AccelerateDecelerateInterpolator;

public final class ClampedInterpolator extends AccelerateDecelerateInterpolator {
    public final float getInterpolation(float f) {
        // Input 0.25 maps to curve(0.5); any input from 0.5 up is clamped to 1, which gives
        // curve(1) = 1.
        return super.getInterpolation(Math.min(1.0f, f * 2.0f));
    }
}
