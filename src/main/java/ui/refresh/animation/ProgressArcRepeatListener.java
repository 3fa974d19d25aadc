/*
 * Listener on the repeating rotation animation. It resets the cycle counter when the rotation
 * starts. On each restart it saves the ring's current trims and rotation as the next cycle's base,
 * advances the color, and steps the drawable's cycle counter.
 */
package ui.refresh.animation;

import android.view.animation.Animation;

public final class ProgressArcRepeatListener implements Animation.AnimationListener {
    public final MaterialProgressDrawable drawable;
    public final ProgressRing ring;

    public ProgressArcRepeatListener(MaterialProgressDrawable materialProgressDrawable, ProgressRing ring) {
        this.drawable = materialProgressDrawable;
        this.ring = ring;
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
        ProgressRing ring = this.ring;
        // Saved before startTrim is changed below, so the next cycle offsets from the values
        // reached at the end of the previous one.
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        ring.colorIndex = (ring.colorIndex + 1) % ring.colors.length;
        // Draws the arc at zero length until the next frame recomputes startTrim from the saved
        // base.
        ring.startTrim = ring.endTrim;
        ring.invalidate();
        MaterialProgressDrawable materialProgressDrawable = this.drawable;
        // Counts 0 to 4 and wraps: 4 becomes 0. RotationAnimation turns this into a 144-degree
        // step per cycle.
        materialProgressDrawable.progressEnd = (materialProgressDrawable.progressEnd + 1.0f) % 5.0f;
    }

    public final void onAnimationStart(Animation animation) {
        this.drawable.progressEnd = 0.0f;
    }
}
