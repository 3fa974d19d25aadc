/*
 * Cycles a looping one-second animator through a list of frames supplied by a subclass.
 * PulseFrameListener reacts to each value change by updating the owning layer's features. The
 * owner is held weakly, and the animator is configured but not started here.
 */
package app.mapicons;

import android.animation.ValueAnimator;

import app.map.layer.LayerHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class PulseAnimation {
    public final List frames;
    public final ValueAnimator animator;
    /**
     * Weak reference: the animation does not keep the layer holder alive, and the listener skips
     * updates once it is gone.
     */
    public final WeakReference owner;

    /**
     * Starting at -1 guarantees that the first animated value, 0, counts as a change.
     */
    public int frameIndex = -1;

    public PulseAnimation(LayerHolder owner) {
        this.owner = new WeakReference(owner);
        // Called from the constructor, so createFrames must not depend on subclass fields being
        // initialised.
        this.frames = createFrames();
        ValueAnimator animator = new ValueAnimator();
        // Animated values run from 0 to the last frame index. With five frames, that is 0 to 4
        // every 1000 ms, restarting indefinitely.
        animator.setObjectValues(0, frames.size() - 1);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new PulseFrameListener(this));
        this.animator = animator;
    }

    public abstract ArrayList createFrames();
}
