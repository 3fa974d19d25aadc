/*
 * Collapse animation used when start() finds a visible arc. It moves startTrim from its saved
 * value to the saved endTrim and turns the ring rotation forward. It also shrinks the arrow from
 * full size to zero.
 */
package ui.refresh.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressArcAnimation extends Animation {
    public final ProgressRing ring;

    public ProgressArcAnimation(ProgressRing ring) {
        this.ring = ring;
    }

    public final void applyTransformation(float f, Transformation transformation) {
        ProgressRing ring = this.ring;
        // The rotation target is floor(startingRotation / 0.8) + 1; a starting rotation of 0.5
        // gives floor(0.625) + 1 = 1, so rotation moves from 0.5 to 1.
        float floor = (float) (Math.floor((double) (ring.startingRotation / 0.8f)) + 1.0d);
        float f2 = ring.startingStartTrim;
        ring.startTrim = (ring.startingEndTrim - f2) * f + f2;
        ring.invalidate();
        float f3 = ring.startingRotation;
        ring.rotation = (floor - f3) * f + f3;
        ring.invalidate();
        float f4 = 1.0f - f;
        // arrowScale is written and invalidated only when it changes.
        if (f4 != ring.arrowScale) {
            ring.arrowScale = f4;
            ring.invalidate();
        }
    }
}
