package ui.refresh.animation;

import android.view.animation.AccelerateDecelerateInterpolator;

public final class EndCurveInterpolator extends AccelerateDecelerateInterpolator {
    /**
     * Holds at 0 for the first half, then runs the curve at double speed: f = 0.75 is treated as
     * 0.5, and f = 1 gives 1.
     */
    public final float getInterpolation(float f) {
        return super.getInterpolation(Math.max(0.0f, (f - 0.5f) * 2.0f));
    }
}
