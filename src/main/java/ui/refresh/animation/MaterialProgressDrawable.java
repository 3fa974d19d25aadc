/*
 * Material-style spinning progress indicator drawn into a MaterialHeader. It draws a shadowed
 * circle and then a colored arc with an optional arrow, all read from a shared ProgressRing.
 * Animation runs on the header view. If the ring still shows an arc, start() first plays
 * ProgressArcAnimation to collapse it; that animation's end listener then starts
 * RotationAnimation, which repeats without end. Each rotation cycle grows and shrinks the arc and
 * advances the color and progressEnd through ProgressArcRepeatListener. stop() clears the header's
 * animation and zeroes the ring and canvas rotation.
 */
package ui.refresh.animation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import app.injection.AppComponent;

import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;

public final class MaterialProgressDrawable extends Drawable implements Animatable {
    /**
     * Whole-canvas rotation in degrees, set by RotationAnimation and applied in draw before the
     * ring is painted.
     */
    public float rotation;
    /**
     * Holds the arc and rotation animations; isRunning scans it.
     */
    public final ArrayList animations;
    /**
     * Fill color for the shadow circle, copied into the shadow paint on every draw.
     */
    public int color;
    public final ProgressRing ring;
    /**
     * Despite the name, this holds the indicator's 40 dp size in pixels and serves as the
     * intrinsic width.
     */
    public final double strokeWidthDp;
    public final Resources resources;
    public final MaterialHeader header;
    /**
     * Counts completed rotation cycles modulo 5; RotationAnimation uses it to continue the canvas
     * rotation across cycles.
     */
    public float progressEnd;
    public final double heightDp;
    public final ShapeDrawable shadowDrawable;
    /**
     * Interpolators are static and shared; RotationAnimation reads the start and end curves
     * directly rather than through setInterpolator.
     */
    public static final ClampedInterpolator START_CURVE_INTERPOLATOR = new ClampedInterpolator();
    public static final AccelerateDecelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final EndCurveInterpolator END_CURVE_INTERPOLATOR = new EndCurveInterpolator();
    public final ProgressArcAnimation arcAnimation;
    public final RotationAnimation rotationAnimation;

    public MaterialProgressDrawable(Context context, MaterialHeader progressBar) {
        // The ring cycles through these colors in order; the listeners advance ring.colorIndex
        // modulo the array length.
        int[] colors = new int[]{-3591113, -13149199, -536002, -13327536};
        this.animations = new ArrayList();
        HeaderDrawableCallback c = new HeaderDrawableCallback(this);
        this.header = progressBar;
        this.resources = context.getResources();
        this.ring = new ProgressRing(c);
        ProgressRing ring = this.ring;
        ring.colors = colors;
        ring.colorIndex = 0;
        // f is the display density, so sizes scale with it. At density 2 the size is 80 px, the
        // stroke 5 px, the ring center radius 17.5 px, and the arrow 20 by 10 px.
        float f = this.resources.getDisplayMetrics().density;
        this.strokeWidthDp = ((double) f) * 40.0d;
        this.heightDp = this.strokeWidthDp;
        float f2 = ((float) 2.5d) * f;
        ring.strokeWidth = f2;
        ring.arcPaint.setStrokeWidth(f2);
        ring.invalidate();
        ring.ringCenterRadius = ((double) f) * 8.75d;
        ring.colorIndex = 0;
        ring.arrowWidth = (int) (10.0f * f);
        ring.arrowHeight = (int) (5.0f * f);
        int x = (int) this.strokeWidthDp;
        int y = (int) this.heightDp;
        int min = Math.min(x, y);
        double d = ring.ringCenterRadius;
        // The inset places the arc on the center radius. At density 2, min = 80 and d = 17.5, so
        // the inset is 80 / 2 - 17.5 = 22.5 px. Half the stroke, rounded up, is used only when the
        // radius is not positive or min is negative.
        if (d <= 0.0d || ((float) min) < 0.0f) {
            ring.strokeInset = (float) Math.ceil((double) (ring.strokeWidth / 2.0f));
        } else {
            ring.strokeInset = (float) (min / 2.0f - d);
        }
        progressBar = this.header;
        AppComponent.init(progressBar.getContext());
        // Shadow offsets and radius come from AppComponent.dpToPx, after AppComponent is
        // initialized with the header's context.
        int shadowYOffset = AppComponent.dpToPx(1.75f);
        int shadowXOffset = AppComponent.dpToPx(0.0f);
        int shadowRadius = AppComponent.dpToPx(3.5f);
        // The shape gets the pixel size as its circleRadius argument; ShadowCircleShape halves it
        // to get the actual circle radius.
        ShadowCircleShape progressDrawableShape = new ShadowCircleShape(this, shadowRadius, (int) this.strokeWidthDp);
        this.shadowDrawable = new ShapeDrawable(progressDrawableShape);
        // Layer type 1 is LAYER_TYPE_SOFTWARE; the header renders in software with the shadow
        // paint so that the shadow layer set next is drawn.
        progressBar.setLayerType(1, this.shadowDrawable.getPaint());
        this.shadowDrawable.getPaint().setShadowLayer((float) shadowRadius, (float) shadowXOffset, (float) shadowYOffset, 503316480);
        ProgressArcAnimation progressDrawableArcAnim = new ProgressArcAnimation(this.ring);
        progressDrawableArcAnim.setInterpolator(ACCELERATE_INTERPOLATOR);
        // The collapse runs once for 666 ms; its end listener then starts the rotation animation
        // on the header.
        progressDrawableArcAnim.setDuration(666);
        progressDrawableArcAnim.setAnimationListener(new ProgressArcEndListener(this, this.ring));
        RotationAnimation progressDrawableRotationAnim = new RotationAnimation(this, this.ring);
        // Repeat count -1 means infinite and mode 1 means restart, so each 1333 ms cycle begins
        // again at 0. The repeat listener advances the color and cycle count on every restart.
        progressDrawableRotationAnim.setRepeatCount(-1);
        progressDrawableRotationAnim.setRepeatMode(1);
        progressDrawableRotationAnim.setInterpolator(LINEAR_INTERPOLATOR);
        progressDrawableRotationAnim.setDuration(1333);
        progressDrawableRotationAnim.setAnimationListener(new ProgressArcRepeatListener(this, this.ring));
        this.arcAnimation = progressDrawableArcAnim;
        this.rotationAnimation = progressDrawableRotationAnim;
        this.animations.add(progressDrawableArcAnim);
        this.animations.add(progressDrawableRotationAnim);
    }

    /**
     * Drawing order is the shadowed circle, then the ring background, the arc and the arrow; each
     * later layer covers the earlier ones.
     */
    public final void draw(Canvas canvas) {
        if (this.shadowDrawable != null) {
            this.shadowDrawable.getPaint().setColor(this.color);
            this.shadowDrawable.draw(canvas);
        }
        Rect bounds = getBounds();
        int save = canvas.save();
        // The canvas is rotated about the bounds center, and restoreToCount at the end undoes this
        // rotation and the arrow rotation.
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ProgressRing ring = this.ring;
        Paint paint = ring.circlePaint;
        paint.setColor(ring.backgroundColor);
        paint.setAlpha(ring.alpha);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), (float) (bounds.width() / 2), paint);
        RectF rectF = ring.arcBounds;
        rectF.set(bounds);
        rectF.inset(ring.strokeInset, ring.strokeInset);
        // Trims and rotation are fractions of a full turn. With startTrim 0.1, endTrim 0.4 and
        // rotation 0.25, the arc starts at 126 degrees and sweeps 108 degrees.
        float f = (ring.startTrim + ring.rotation) * 360.0f;
        float f2 = ((ring.endTrim + ring.rotation) * 360.0f) - f;
        paint = ring.arcPaint;
        paint.setColor(ring.colors[ring.colorIndex]);
        paint.setAlpha(ring.alpha);
        canvas.drawArc(rectF, f, f2, false, paint);
        if (ring.showArrow) {
            // The arrow Path is created once and then reset and rebuilt on each draw.
            if (ring.arrow == null) {
                ring.arrow = new Path();
                ring.arrow.setFillType(Path.FillType.EVEN_ODD);
            } else {
                ring.arrow.reset();
            }
            // (int)strokeInset / 2 is integer division, so an inset of 22.5 gives 11, which is
            // then scaled by arrowScale to center the arrow horizontally.
            float f3 = (int) ring.strokeInset / 2 * ring.arrowScale;
            // With angle 0, cos is 1 and sin is 0, so the arrow base sits at the ring radius
            // straight right of center before the canvas is rotated.
            float exactCenterX = (float) (Math.cos(0.0d) * ring.ringCenterRadius + bounds.exactCenterX());
            float exactCenterY = (float) (Math.sin(0.0d) * ring.ringCenterRadius + bounds.exactCenterY());
            ring.arrow.moveTo(0.0f, 0.0f);
            ring.arrow.lineTo(((float) ring.arrowWidth) * ring.arrowScale, 0.0f);
            ring.arrow.lineTo((((float) ring.arrowWidth) * ring.arrowScale) / 2.0f, ring.arrowScale * ((float) ring.arrowHeight));
            ring.arrow.offset(exactCenterX - f3, exactCenterY);
            ring.arrow.close();
            Paint paint2 = ring.arrowPaint;
            paint2.setColor(ring.colors[ring.colorIndex]);
            paint2.setAlpha(ring.alpha);
            // Turns the canvas to the arc's end angle minus 5 degrees, so the arrow appears at the
            // trailing tip of the arc.
            canvas.rotate((f + f2) - 5.0f, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawPath(ring.arrow, paint2);
        }
        canvas.restoreToCount(save);
    }

    public final int getAlpha() {
        return this.ring.alpha;
    }

    public final int getIntrinsicHeight() {
        return (int) this.heightDp;
    }

    public final int getIntrinsicWidth() {
        return (int) this.strokeWidthDp;
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public final boolean isRunning() {
        ArrayList arrayList = this.animations;
        int size = arrayList.size();
        // True while either animation has started and not yet ended; the rotation animation
        // repeats forever, so it counts until stop clears it.
        for (int i = 0; i < size; i++) {
            Animation animation = (Animation) arrayList.get(i);
            if (animation.hasStarted() && !animation.hasEnded()) {
                return true;
            }
        }
        return false;
    }

    public final void setAlpha(int i) {
        this.ring.alpha = i;
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        ProgressRing ring = this.ring;
        ring.arcPaint.setColorFilter(colorFilter);
        ring.invalidate();
    }

    public final void start() {
        // The rotation animation is reset so that, whichever path follows, it starts again from
        // the first frame.
        this.rotationAnimation.reset();
        ProgressRing ring = this.ring;
        // The current trims and rotation become the base values the animations offset from.
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // A visible arc (endTrim differs from startTrim) is first collapsed by the arc animation,
        // and rotation follows from its end listener. Otherwise the ring is zeroed and rotation
        // starts at once.
        if (ring.startingEndTrim != ring.startingStartTrim) {
            this.header.startAnimation(this.arcAnimation);
            return;
        }
        ring.colorIndex = 0;
        ring.startingStartTrim = 0.0f;
        ring.startingEndTrim = 0.0f;
        ring.startingRotation = 0.0f;
        ring.startTrim = 0.0f;
        ring.invalidate();
        ring.endTrim = 0.0f;
        ring.invalidate();
        ring.rotation = 0.0f;
        ring.invalidate();
        this.header.startAnimation(this.rotationAnimation);
    }

    public final void stop() {
        // Clearing the header's animation halts whichever of the two animations is playing.
        this.header.clearAnimation();
        this.rotation = 0.0f;
        invalidateSelf();
        ProgressRing ring = this.ring;
        if (ring.showArrow) {
            ring.showArrow = false;
            ring.invalidate();
        }
        // Every ring value is reset to 0 and the first color, so the next start takes the direct
        // rotation path.
        ring.colorIndex = 0;
        ring.startingStartTrim = 0.0f;
        ring.startingEndTrim = 0.0f;
        ring.startingRotation = 0.0f;
        ring.startTrim = 0.0f;
        ring.invalidate();
        ring.endTrim = 0.0f;
        ring.invalidate();
        ring.rotation = 0.0f;
        ring.invalidate();
    }
}
