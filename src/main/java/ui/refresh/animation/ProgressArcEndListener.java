/*
 * Listener on the collapse animation. When the collapse ends, it advances the ring color and saves
 * the current trims and rotation as the new base values. It then hides the arrow and starts the
 * repeating rotation animation on the same header.
 */
package ui.refresh.animation;

import android.view.animation.Animation;

public final class ProgressArcEndListener implements Animation.AnimationListener {
    public final MaterialProgressDrawable drawable;
    public final ProgressRing ring;

    public ProgressArcEndListener(MaterialProgressDrawable materialProgressDrawable, ProgressRing ring) {
        this.drawable = materialProgressDrawable;
        this.ring = ring;
    }

    public final void onAnimationEnd(Animation animation) {
        ProgressRing ring = this.ring;
        // Wraps modulo the color count: with four colors, index 3 moves to 0.
        ring.colorIndex = (ring.colorIndex + 1) % ring.colors.length;
        // These must be saved before the rotation starts, because RotationAnimation computes every
        // frame as an offset from the starting values.
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        if (ring.showArrow) {
            ring.showArrow = false;
            ring.invalidate();
        }
        MaterialProgressDrawable materialProgressDrawable = this.drawable;
        // Starting a new animation on the header replaces the finished collapse animation on that
        // view.
        materialProgressDrawable.header.startAnimation(materialProgressDrawable.rotationAnimation);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
