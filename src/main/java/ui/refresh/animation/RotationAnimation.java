/*
 * One cycle of the spinning ring. From saved base values, it lengthens the arc's end, then
 * advances its start. It turns the ring a quarter turn and rotates the whole canvas by 144
 * degrees.
 */
package ui.refresh.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class RotationAnimation extends Animation {
    public final MaterialProgressDrawable drawable;
    public final ProgressRing ring;

    public RotationAnimation(MaterialProgressDrawable materialProgressDrawable, ProgressRing ring) {
        this.drawable = materialProgressDrawable;
        this.ring = ring;
    }

    public final void applyTransformation(float f, Transformation transformation) {
        ProgressRing ring = this.ring;
        // a is 0.8 minus a small stroke correction. At density 2, a stroke of 5 px on a 17.5 px
        // radius gives 5 / 109.96 ≈ 0.0455, which in radians is about 0.0008, so a is about
        // 0.7992.
        float a = 0.8f - ((float) Math.toRadians(ring.strokeWidth / (ring.ringCenterRadius * 6.283185307179586d)));
        float f2 = ring.startingEndTrim;
        float f3 = ring.startingStartTrim;
        float f4 = ring.startingRotation;
        // The clamped interpolator reaches 1 at mid-cycle, so endTrim finishes growing by a in the
        // first half of the cycle.
        ring.endTrim = (MaterialProgressDrawable.START_CURVE_INTERPOLATOR.getInterpolation(f) * a) + f2;
        ring.invalidate();
        // startTrim advances by 0.8 along END_CURVE_INTERPOLATOR, so by cycle end the arc has
        // moved forward rather than keeping its length.
        ring.startTrim = (MaterialProgressDrawable.END_CURVE_INTERPOLATOR.getInterpolation(f) * 0.8f) + f3;
        ring.invalidate();
        ring.rotation = f4 + (0.25f * f);
        ring.invalidate();
        MaterialProgressDrawable materialProgressDrawable = this.drawable;
        // Cycle k covers 144k to 144k + 144 degrees; at f = 1 this equals the next cycle's start,
        // and after progressEnd wraps from 4 to 0 the angle drops from 720 to 0, which is the same
        // position.
        materialProgressDrawable.rotation = (materialProgressDrawable.progressEnd / 5.0f) * 720.0f + f * 144.0f;
        materialProgressDrawable.invalidateSelf();
    }
}
